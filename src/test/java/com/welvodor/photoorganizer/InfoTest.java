/*
 * Robolectric tests for the registration and information screens. Each test starts an activity,
 * clicks its buttons and checks the resulting intents, dialogs, toasts and shared-preference
 * values. A server is started through TestSupport before every test. The internet test follows one
 * registration code through three steps: the form's dialog, EnterRegCode, and the "EnterRegCode"
 * preferences, which InformationForm and CheckPaidStatus read back. Tests share state only through
 * those preferences and the static helpers.
 */
package com.welvodor.photoorganizer;

import static com.welvodor.photoorganizer.TestSupport.next;
import static com.welvodor.photoorganizer.TestSupport.nextClass;
import static com.welvodor.photoorganizer.TestSupport.pick;
import static com.welvodor.photoorganizer.TestSupport.start;
import static com.welvodor.photoorganizer.TestSupport.text;
import static com.welvodor.photoorganizer.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InfoTest {

    /**
     * Runs before every test, so each activity started below finds the server already running.
     */
    @Before
    public void server() throws Exception {
        TestSupport.startServer();
    }

    /**
     * Reads one value from the private "EnterRegCode" preferences file and returns null when the
     * key is absent, so a test can assert that a value was never stored, as with "Payment".
     */
    private String setting(String key) {
        return TestSupport.app().getSharedPreferences("EnterRegCode", Context.MODE_PRIVATE).getString(key, null);
    }

    /**
     * On a fresh install the greeting is the dear_customer_2 string, the full-version button is
     * disabled and the first tick shows the not_ok drawable.
     */
    @Test
    public void freshInstallIsNotRegisteredAndOffersItsActions() {
        InformationForm info = start(InformationForm.class);
        assertEquals(TestSupport.app().getString(R.string.dear_customer_2), text(info, R.id.textview_dear_cus));
        assertFalse(info.findViewById(R.id.ib_fullversion).isEnabled());
        assertEquals(R.drawable.not_ok, Shadows.shadowOf(((android.widget.ImageView) info.findViewById(R.id.iv_tick_1)).getDrawable()).getCreatedFromResId());

        // The register button offers a choice whose entry order matters. Entry 0 must launch with
        // SMSorInternet "SMS" and entry 1 with "Internet".
        info.findViewById(R.id.ib_registra).performClick();
        pick(0);
        assertEquals("SMS", next(info).getStringExtra("SMSorInternet"));
        info.findViewById(R.id.ib_registra).performClick();
        pick(1);
        assertEquals("Internet", next(info).getStringExtra("SMSorInternet"));
        // Parallel arrays: clicking buttons[i] must open opens[i], compared in the short
        // leading-dot class form, so both arrays need the same length and order.
        int[] buttons = { R.id.btn_enter_code, R.id.btn_more_apps, R.id.btn_about_us };
        String[] opens = { ".EnterRegCode", ".AdvertiseActivity", ".AboutUs" };
        for (int i = 0; i < buttons.length; i++) {
            info.findViewById(buttons[i]).performClick();
            assertEquals(opens[i], nextClass(info));
        }
        // The contact button's first choice starts an intent whose data is the tel: URI.
        info.findViewById(R.id.btn_contact).performClick();
        pick(0);
        assertEquals("tel:09000000001", next(info).getDataString());
    }

    @Test
    public void registerByInternetThenEnterTheCodeAndCheckThePayment() throws Exception {
        // Registers by internet, reads the code from the dialog, rejects a wrong code, accepts the
        // right one, then checks the payment status.
        InternetRegistrationForm form = start(InternetRegistrationForm.class, "SMSorInternet", "Internet");
        ((EditText) form.findViewById(R.id.editText_name)).setText("Aung");
        ((EditText) form.findViewById(R.id.editText_phone)).setText("0912345");
        form.findViewById(R.id.button1).performClick();
        // Polls because the dialog and its message view appear only after the click's work
        // completes, not during performClick.
        waitUntil(() -> TestSupport.dialog() != null && TestSupport.dialog().findViewById(android.R.id.message) != null);
        // Keeps only the code by stripping the fixed prefix. If the dialog wording changed, code
        // would hold the whole message and every later assertion would fail.
        String code = ((TextView) TestSupport.dialog().findViewById(android.R.id.message)).getText().toString().replace("Your registration code: ", "");

        EnterRegCode enter = start(EnterRegCode.class);
        ((EditText) enter.findViewById(R.id.editText_phone)).setText("123456789".equals(code) ? "987654321" : "123456789");
        enter.findViewById(R.id.button1).performClick();
        // The wrong code is refused with the "Wrong Code!" toast, and the activity stays open for
        // the retry below.
        waitUntil(() -> "Wrong Code!".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) enter.findViewById(R.id.editText_phone)).setText(code);
        enter.findViewById(R.id.button1).performClick();
        // The right code finishes the activity. The code is then stored plainly under FeaturedCode
        // and encrypted under USED_REG_ID, which ANOdecrypt must turn back into the same code.
        waitUntil(enter::isFinishing);
        assertEquals(code, setting("FeaturedCode"));
        assertEquals(code, new EncryptDecrypt().ANOdecrypt(setting("USED_REG_ID"), enter));

        InformationForm info = start(InformationForm.class);
        info.findViewById(R.id.ib_payment).performClick();
        // The payment button sets RegDone to "OK" but leaves Payment unset, which is why
        // getPaidState reports "Status_NO".
        waitUntil(() -> "OK".equals(setting("RegDone")));
        assertEquals(null, setting("Payment"));
        assertEquals("Status_NO", new CheckPaidStatus().getPaidState(info));
    }

    @Test
    public void smsRegistrationOpensTheSmsApp() {
        // Registering by SMS hands off to the messaging app instead of calling out.
        InternetRegistrationForm form = start(InternetRegistrationForm.class, "SMSorInternet", "SMS");
        ((EditText) form.findViewById(R.id.editText_name)).setText("Aung");
        ((EditText) form.findViewById(R.id.editText_phone)).setText("0912345");
        form.findViewById(R.id.button1).performClick();
        Intent sms = next(form);
        assertEquals("smsto:09000000001", sms.getDataString());
        // The SMS body carries name and phone joined by a pipe.
        assertTrue(sms.getStringExtra("sms_body").contains("Aung|0912345"));
    }

    @Test
    public void imageActivityShowsTheSouvenirItem() {
        // ItemData is pipe-separated. For "2|A cotton longyi.|Longyi" the third field becomes the
        // title and the second the English line; the first field is not checked.
        ImageActivity image = start(ImageActivity.class, "ItemData", "2|A cotton longyi.|Longyi");
        assertEquals("Longyi", text(image, R.id.tv_title));
        assertEquals("A cotton longyi.", text(image, R.id.tv_title_eng));
    }

    @Test
    public void aboutHowToUseAndMoreApps() {
        // The about text must contain the version string, and the how-to-use screen shows exactly
        // the how_to_use resource.
        assertTrue(text(start(AboutUs.class), R.id.tv_info).contains("Version 1.6"));
        assertEquals(TestSupport.app().getString(R.string.how_to_use), text(start(HowToUseActivity.class), R.id.tv_info));
        AdvertiseActivity more = start(AdvertiseActivity.class);
        // The more-apps info button starts a view intent whose data is the developer page address.
        more.findViewById(R.id.btn_info).performClick();
        assertEquals("https://play.google.com/store/apps/developer?id=SampleDeveloper", next(more).getDataString());
    }
}
