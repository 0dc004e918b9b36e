/*
 * Robolectric checks of the course screens, course fragments and feed parsers. Fragments go
 * through show, which builds a bare host Activity, adds the fragment with string arguments, runs
 * pending work and flattens every TextView under the content into lines, so most checks look for
 * text by substring. courseRows adds rows to the course database's tbl_Main first, and the static
 * host keeps the last Activity so views can still be found after show returns. The feed checks
 * parse one small RSS text from a stream and from a file Uri; the last check serves a cut-off
 * chunked reply from a local socket.
 */
package com.welvodor.photoorganizer;

import static com.welvodor.photoorganizer.TestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class CourseTest {

    /** All texts shown under `view`, one per line. */
    private static String texts(View view) {
        // A TextView ends its branch of the walk and adds a trailing newline, so contains("...\n")
        // checks that a whole text ends there.
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder all = new StringBuilder();
        // Views that are neither a TextView nor a ViewGroup add nothing.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    /** The view under `view` that shows exactly `text`. */
    private static View withText(View view, String text) {
        // Only an exact whole-text match counts; the walk is depth first, the first match in child
        // order wins, and null means none was found.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Adds rows to the course database's tbl_Main: Unit_No, BKL_Code, Type, Text_1, Text_2, Answer, QuaryType for each. */
    private static void courseRows(String... values) {
        android.database.sqlite.SQLiteDatabase db = new DataBaseHelper(TestSupport.app()).OpenMyReadableDatabase();
        // values is read in groups of seven, one row each; if the length is not a multiple of
        // seven, copyOfRange pads the last row with nulls.
        for (int i = 0; i < values.length; i += 7) {
            db.execSQL("INSERT INTO tbl_Main (Unit_No, BKL_Code, Type, Text_1, Text_2, Answer, QuaryType) VALUES (?,?,?,?,?,?,?)",
                    java.util.Arrays.copyOfRange(values, i, i + 7));
        }
        db.close();
    }

    private static Activity host;

    /** Adds `fragment` with its arguments to a host, as a screen of the app would, and answers what it shows. */
    private static String show(Fragment fragment, String... arguments) {
        Bundle bundle = new Bundle();
        // Arguments come as key, value pairs; an odd count fails with an index error on the last
        // key.
        for (int i = 0; i < arguments.length; i += 2) {
            bundle.putString(arguments[i], arguments[i + 1]);
        }
        fragment.setArguments(bundle);
        // Each call makes a new host, so a fragment shown earlier stays alive in its own Activity,
        // which exercisesFromTheCourseDatabase relies on.
        host = Robolectric.buildActivity(Activity.class).setup().get();
        host.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        // commit runs later, so idle is needed before the fragment's views exist to be read.
        TestSupport.idle();
        return texts(host.findViewById(android.R.id.content));
    }

    @Test
    public void automaticControlShowsItsTenRows() {
        LinearLayout rows = start(AutomaticControl.class).findViewById(R.id.linearLayout1);
        // Counts only the direct children of linearLayout1, one per row.
        assertEquals(10, rows.getChildCount());
        assertTrue(texts(rows).startsWith("0 Extra Text Extra Text =>"));
    }

    @Test
    public void prefaceTextsInBothHosts() {
        assertTrue(texts(start(PrefaceContainer.class).findViewById(R.id.mycontent)).contains("Welcome to the preface.\n"));
        AutoLayoutUnit unit = start(AutoLayoutUnit.class, "IDNo", "1", "UnitTitle", "Unit 1");
        assertTrue(texts(unit.findViewById(R.id.layout_id_2)).contains("Enjoy learning!\n"));
        unit.doTheJob("1");
        android.widget.ListView drawer = unit.findViewById(R.id.left_drawer);
        assertEquals("About the pagoda", ((TextView) drawer.getAdapter().getView(0, null, drawer).findViewById(R.id.mytitle)).getText().toString());
        assertEquals(2, drawer.getAdapter().getCount());
    }

    @Test
    public void unitPageWithAnEmptyLastRowStillShowsAndItsRowsOpen() {
        // Two rows for unit 2: a full one of Type 3 with an answer text, then one that is almost
        // empty, which must not collapse the page.
        courseRows("2", "", "3", "1.", "Kyei zu tin ba deh - Thank you", "Said for any help.", "",
                "2", "", "", "a", "", "", "");
        for (Fragment page : new Fragment[] { new MyanmarEnglishFragment(), new MyanmarOnlyFragment() }) {
            show(page, "unit_eng_desc", "Thanks", "unit_myan_desc", "Kyei zu", "unit_no", "2");
            // A non-zero height means the row area was not collapsed despite the empty last row.
            assertTrue(host.findViewById(R.id.linearLayout1).getLayoutParams().height != 0);
        }
        // host is now the MyanmarOnlyFragment page, the last one the loop showed.
        host.findViewById(1001).performClick();
        assertEquals(View.VISIBLE, ((View) withText(host.findViewById(android.R.id.content), "Said for any help.").getParent()).getVisibility());
    }

    @Test
    public void longQuestionBlocksOpenTheTappedAnswer() {
        for (int n = 1; n <= 16; n++) {
            // Sixteen question and answer pairs in block B5, each a QUESA row then an ANSA row;
            // the last pair checks that a tap far down the block opens its own answer.
            courseRows("", "B5", "QUESA", "Question " + n, "", "", "", "", "B5", "ANSA", "Answer " + n, "", "", "");
        }
        for (Fragment block : new Fragment[] { new GiveCompleteAnswerFragment(), new ParagraphFragment() }) {
            show(block, "block_code_no", "B5");
            View content = host.findViewById(android.R.id.content);
            ((View) withText(content, "Question 16").getParent()).performClick();
            assertEquals(View.VISIBLE, ((View) withText(content, "Answer 16").getParent()).getVisibility());
        }
    }

    @Test
    public void chapterUnitShowsTheWholeUnit() {
        String[] args = { "unit_title", "Unit 1", "unit_main", "unit1_main", "reading_a", "unit1_reading_a", "reading_b", "unit1_reading_b",
                "exercise", "unit1_exercise" };
        // The 28 extra slots hold eight section pairs (16) and six language-help pairs (12); helps
        // 3 and 6 are left out.
        String[] all = new String[args.length + 28];
        System.arraycopy(args, 0, all, 0, args.length);
        int at = args.length;
        for (int i = 1; i <= 8; i++) {
            all[at++] = "unit_section_" + i;
            all[at++] = "unit1_section_" + i;
        }
        for (int i : new int[] { 1, 2, 4, 5, 7, 8 }) {
            all[at++] = "unit_language_help_" + i;
            all[at++] = "unit1_help_" + i;
        }
        String shown = show(new ChapterUnitFragment(), all);
        for (String part : new String[] { "Unit 1: Greetings", "Section 1", "Section 8", "Phrase 3.2", "Language help 7", "Reading A",
                "She says goodbye to Mg Mg.", "2. What do they talk about?" }) {
            assertTrue(part, shown.contains(part));
        }
    }

    @Test
    public void unitPagesFromTheCourseDatabase() {
        String both = show(new MyanmarEnglishFragment(), "unit_eng_desc", "Greetings", "unit_myan_desc", "Mingalaba", "unit_no", "1");
        assertTrue(both.contains("Mingalaba - Hello") && both.contains("Nei kaung ba deh - I am fine."));
        assertTrue(show(new MyanmarOnlyFragment(), "unit_eng_desc", "Greetings", "unit_myan_desc", "Mingalaba", "unit_no", "1")
                .contains("Nei kaung la - How are you?"));
        assertTrue(show(new AutoLayoutFragment(), "SerialNo", "1").contains("The pagoda stands on Singuttara Hill."));
    }

    @Test
    public void exercisesFromTheCourseDatabase() {
        String blanks = show(new FillTheBlankFragment(), "block_code_no", "B2");
        assertTrue(blanks.contains("Fill in the numbered blank.") && blanks.contains("learns"));
        View content = host.findViewById(android.R.id.content);
        // Measuring at 1080 wide with up to 1920 high and then laying out gives the views real
        // sizes; without it they stay at zero.
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        content.layout(0, 0, 1080, content.getMeasuredHeight());
        View answer = ((ViewGroup) host.findViewById(R.id.BlinearLayout1)).getChildAt(0);
        assertTrue(answer.getWidth() > 0 && answer.getHeight() > 0);
        Activity first = host;
        // This show moves host to a new Activity, so the earlier click result is read through
        // first, where the B2 page still lives.
        show(new FillTheBlankFragment(), "block_code_no", "B1");
        answer.performClick();
        assertTrue(texts(first.findViewById(R.id.linearLayout1)).contains("Ma Hla (goes) to school."));
        String answers = show(new GiveCompleteAnswerFragment(), "block_code_no", "B1");
        assertTrue(answers.contains("Where does Mg Mg go?"));
        String passage = show(new ParagraphFragment(), "block_code_no", "B1");
        assertTrue(passage.contains("Mg Mg goes to the market. He buys rice and fish.") && passage.contains("What does he buy?"));
    }

    @Test
    public void feedParsersReadTheItems() throws Exception {
        // A single item whose description carries an escaped img tag; its src is expected as the
        // item's image.
        String feed = "<rss>\n<channel>\n<item>\n<title>New app</title>\n<description>Try it &lt;img src=\"http://vendor.example/a.png\"&gt;</description>\n"
                + "<link>http://vendor.example/app</link>\n<pubDate>Mon, 01 Jan 2024 10:00:00 +0000</pubDate>\n</item>\n</channel>\n</rss>\n";
        RSSFeed offline = new OfflineDOMParser().parseXml(new ByteArrayInputStream(feed.getBytes(StandardCharsets.UTF_8)), TestSupport.app());
        assertEquals(1, offline.getItemCount());
        assertEquals("New app", offline.getItem(0).getTitle());
        assertEquals("http://vendor.example/a.png", offline.getItem(0).getImage());

        File file = File.createTempFile("feed", ".xml");
        Files.write(file.toPath(), feed.getBytes(StandardCharsets.UTF_8));
        RSSFeed online = new MyDOMParser().parseXml(file.toURI().toString(), TestSupport.app());
        assertEquals("http://vendor.example/app", online.getItem(0).getLink());
        // The date keeps the text up to the time, without the "+0000" offset.
        assertEquals("Mon, 01 Jan 2024 10:00:00", online.getItem(0).getDate());

        // A tight feed with no line breaks, an empty link before the filled one, the date before
        // the link and a second item with only a title: the filled link is kept and the sparse
        // item is still read.
        String tight = "<rss><channel><item><title>A</title><link/><pubDate>Tue</pubDate><link>http://vendor.example/a</link></item>"
                + "<item><title>B</title></item></channel></rss>";
        offline = new OfflineDOMParser().parseXml(new ByteArrayInputStream(tight.getBytes(StandardCharsets.UTF_8)), TestSupport.app());
        assertEquals(2, offline.getItemCount());
        assertEquals("Tue", offline.getItem(0).getDate());
        assertEquals("http://vendor.example/a", offline.getItem(0).getLink());
        assertEquals("B", offline.getItem(1).getTitle());
    }

    @Test
    public void aDownloadCutPartwayLeavesNoFile() throws Exception {
        // Port 0 asks for any free port, on the loopback address only.
        java.net.ServerSocket server = new java.net.ServerSocket(0, 5, java.net.InetAddress.getLoopbackAddress());
        Thread answers = new Thread(() -> {
            while (true) {
                try (java.net.Socket socket = server.accept()) {
                    socket.getInputStream().read(new byte[4096]);
                    // Each reply announces a chunked body, sends one 10-byte chunk and closes the
                    // socket without the final zero-size chunk, so the body ends early.
                    socket.getOutputStream().write("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\na\r\n0123456789\r\n".getBytes(StandardCharsets.US_ASCII));
                } catch (java.io.IOException closed) {
                    // Closing the server makes accept throw, which ends the thread.
                    return;
                }
            }
        });
        // A daemon thread cannot keep the JVM alive once the checks end.
        answers.setDaemon(true);
        answers.start();
        String url = "http://" + server.getInetAddress().getHostAddress() + ":" + server.getLocalPort() + "/feed.xml";
        new MyDOMParser().DownloadFromUrl(url, "online.xml", TestSupport.app());
        server.close();
        // The cut-off download must leave no online.xml in the files folder.
        assertTrue(!new File(TestSupport.app().getFilesDir(), "online.xml").exists());
    }
}
