/*
 * Shows a grid of photos whose IDs arrive in the "photoIDs" intent extra, and lets the user select
 * them, share them or file them into a database category. onCreate copies the IDs, installs a
 * custom action-bar view and calls LoadPhotoData, which rebuilds the grid adapter from photoIDs in
 * reverse order. The selection lives in the static selectedIDs list, which the static add, remove
 * and reset methods change; the menu dialog reads it to share the photos or to insert rows into
 * tbl_Item. The static MyAudio.strStatus mode sets the title, decides whether AddToGroup is
 * offered, and decides whether the target category is fixed or picked from a list. After an
 * insert, the saved IDs are dropped from photoIDs, and the OK button on the confirmation dialog
 * reloads the grid.
 */
package com.welvodor.photoorganizer;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.transition.Fade;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.welvodor.photoorganizer.fragments.pictureBrowserFragment;
import com.welvodor.photoorganizer.utils.MarginDecoration;
import com.welvodor.photoorganizer.utils.PicHolder;
import com.welvodor.photoorganizer.utils.itemClickListener;
import com.welvodor.photoorganizer.utils.pictureFacer;
import com.welvodor.photoorganizer.utils.picture_Adapter;

import java.io.File;
import java.util.ArrayList;

public class ImageDisplay extends AppCompatActivity implements itemClickListener
{
    ProgressBar load;
    RecyclerView imageRecycler;
    /**
     * Entries built from photoIDs by getAllImagesByFolder and handed to the grid adapter; rebuilt
     * on every LoadPhotoData call.
     */
    ArrayList<pictureFacer> allpictures;
    /**
     * IDs of the photos currently shown: starts as a copy of the intent extra, shrinks as saved
     * photos are removed, and is restored from the extra by CancelAll.
     */
    ArrayList<String> photoIDs;
    TextView folderName;
    String foldePath;
    ImageButton myib;
    /**
     * Custom action-bar view holding the title, share icon and menu button; several methods look
     * up children in it rather than in the activity layout.
     */
    View v;
    /**
     * Static, so the selection is shared with every caller of the static methods below; onCreate
     * replaces it with an empty list each time the activity is created.
     */
    static ArrayList<String> selectedIDs;
    /**
     * Working reference used while pruning photoIDs after an insert.
     */
    static ArrayList<String> selectedIDs2;
    /**
     * Menu labels, plus the values passed to the selector adapter; a click index is mapped into
     * items, so both arrays must keep the same order and length.
     */
    CharSequence[] items;
    String[] values;
    boolean tempState=false;
    int imageDelCount=0;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_display);

        // Starts each screen with no selection, since the static list would otherwise carry picks
        // over from an earlier instance.
        selectedIDs=new ArrayList<>();
        LayoutInflater mInflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent because it is attached later through setCustomView with explicit
        // layout params.
        v = mInflater.inflate(R.layout.action_bar_share_remove, null);

        ActionBar.LayoutParams layoutParams=new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT, Gravity.LEFT);

        myib=(ImageButton)v.findViewById(R.id.imageButton);

        ImageView ivShare=(ImageView)v.findViewById(R.id.iv_share);
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    ArrayList<Uri> imageUris = new ArrayList<Uri>();

                    for (int i = 0; i < selectedIDs.size(); i++) {
                        // IDs containing "JPEG" are treated as files in the app's picture folder:
                        // only the text after the last "/" is kept and joined to that folder, e.g.
                        // "x/y/JPEG_1.jpg" becomes the picture folder plus "/JPEG_1.jpg". The
                        // authority must match a provider declared for this package with the
                        // ".fileprovider" suffix.
                        if (selectedIDs.get(i).contains("JPEG")) {
                            String s = selectedIDs.get(i);
                            String[] split_var = s.split("/");
                            File newFile = new File(PO_Utilities.getPicturePath(ImageDisplay.this) + "/" + split_var[split_var.length - 1]);
                            Uri contentUri = FileProvider.getUriForFile(ImageDisplay.this, getPackageName() + ".fileprovider", newFile);
                            imageUris.add(contentUri);
                        } else {

                            // Other IDs are taken as MediaStore image IDs: the last "/" segment is
                            // appended to the external images content URI, e.g. "a/42" gives
                            // EXTERNAL_CONTENT_URI followed by "/42".
                            String s = selectedIDs.get(i);
                            String[] split_var = s.split("/");
                            Uri uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, split_var[split_var.length - 1]);
                            imageUris.add(uri);
                        }
                    }

                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
                    shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
                    shareIntent.setType("image/*");
                    // Only the chooser title changes with the count; an empty selection still
                    // opens the chooser, with no streams.
                    if (selectedIDs.size()==1) {
                        startActivity(Intent.createChooser(shareIntent, "Share Photo to ..."));
                    }else{
                        startActivity(Intent.createChooser(shareIntent, "Share Photos to ..."));
                    }
                } else {
                    ArrayList<Uri> imageUris = new ArrayList<Uri>();

                    for (int i = 0; i < selectedIDs.size(); i++) {
                        if (selectedIDs.get(i).contains("JPEG")) {
                            String s = selectedIDs.get(i);
                            String[] split_var = s.split("/");
                            Uri uri = Uri.fromFile(new File(PO_Utilities.getPicturePath(ImageDisplay.this)+"/"+split_var[split_var.length-1]));
                            imageUris.add(uri);
                        } else {

                            String s = selectedIDs.get(i);
                            String[] split_var = s.split("/");
                            Uri uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, split_var[split_var.length - 1]);
                            imageUris.add(uri);
                        }
                    }

                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
                    shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
                    shareIntent.setType("image/*");
                    if (selectedIDs.size()==1) {
                        startActivity(Intent.createChooser(shareIntent, "Share Photo to ..."));
                    }else{
                        startActivity(Intent.createChooser(shareIntent, "Share Photos to ..."));
                    }
                }
            }

        });

        folderName=(TextView) findViewById(R.id.foldername);
        folderName.setText(getIntent().getStringExtra("folderName"));

        photoIDs=new ArrayList<>();
        // The caller must supply the "photoIDs" extra; without it the copy throws. A copy, so
        // removals after a save leave the intent's own list whole for CancelAll.
        photoIDs = new ArrayList<>(getIntent().getStringArrayListExtra("photoIDs"));
        // Stores the same list object, not a copy, so in-place removals from photoIDs are seen
        // through MyAudio.FixedphotoIDs until photoIDs is reassigned.
        MyAudio.FixedphotoIDs=photoIDs;
        foldePath = getIntent().getStringExtra("folderPath");
        allpictures = new ArrayList<>();
        imageRecycler = (RecyclerView)findViewById(R.id.recycler);
        imageRecycler.addItemDecoration(new MarginDecoration(this));
        imageRecycler.hasFixedSize();

        load = (ProgressBar) findViewById(R.id.loader);

        if ((TextUtils.equals(MyAudio.strStatus, "ViewPhotos"))||(TextUtils.equals(MyAudio.strStatus, "ViewPhotos2"))){
            myib.setVisibility(View.INVISIBLE);
        }

        // Builds the grid and title now; "HideMenu" also hides the menu button and sets
        // picture_Adapter.statusOfCB to true.
        LoadPhotoData("HideMenu");

        TextView tv=(TextView)v.findViewById(R.id.title);
        tv.setTextColor(Color.BLACK);
        tv.setTextSize(17.0f);

        // The custom view replaces the default title, so the folder name and count shown there
        // come from LoadPhotoData.
        getSupportActionBar().setCustomView(v, layoutParams);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);

        myib.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // ViewPhotos2 mode leaves out AddToGroup; each value keeps its label's position,
                // e.g. Share maps to "3" in both layouts.
                if (TextUtils.equals(MyAudio.strStatus,"ViewPhotos2")){
                    items = new CharSequence[]{"Share","SelectAll","CancelAll"};
                    values = new String[] {"3","4", "2" };
                }else{
                    items = new CharSequence[]{"Share","AddToGroup","SelectAll","CancelAll"};
                    values = new String[] {"3", "1","4", "2" };
                }

                PO_Utilities.SelectorArrayAdapter adapter = new PO_Utilities.SelectorArrayAdapter(v.getContext(),
                        android.R.layout.simple_list_item_1, values);

                AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
                builder.setIcon(R.drawable.main_bullet);
                builder.setTitle("Select to do");

                builder.setAdapter(adapter,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int item) {

                                // Dispatches on the label at the clicked index, not on values.
                                if (TextUtils.equals("AddToGroup",items[item])) {

                                    // In AddPhotos mode the target category is already known from
                                    // MyAudio.GroupID, so rows are inserted at once; the Refresh
                                    // preference is set to "YES" before the task starts.
                                    if (TextUtils.equals(MyAudio.strStatus,"AddPhotos")){
                                        new PO_Utilities().storePreferenceKeyValue(ImageDisplay.this,"Refresh","YES");
                                        new AsyncTaskSave().execute(MyAudio.GroupID);
                                    }else{

                                        ArrayList<String> temArrListSerialNo = new ArrayList<String>();
                                        final ArrayList<String> temArrListTitle = new ArrayList<String>();
                                        ArrayList<String> temArrListCount = new ArrayList<String>();

                                        try {
                                            DataBaseHelper3 myDbHelper = new DataBaseHelper3(ImageDisplay.this,getResources().getStringArray(R.array.Database)[0]);
                                            final SQLiteDatabase db1 = myDbHelper.OpenMyReadableDatabase();

                                            // Lists every category's Col_A, Col_B and Col_C, with
                                            // a count of tbl_Item rows linked through Col_B whose
                                            // Col_G is not empty. The left join keeps categories
                                            // with no such rows, and count(tt.Col_A) gives 0 for
                                            // them because it skips NULLs; e.g. linked items with
                                            // Col_G values "5", "" and "7" give a count of 2.
                                            String qry = "SELECT tbl_Category.Col_A,tbl_Category.Col_B,tbl_Category.Col_C,count(tt.Col_A) " +
                                                    "FROM tbl_Category " +
                                                    " Left Join (SELECT * from tbl_Item Where tbl_Item.Col_G <> '') tt On tt.Col_B = tbl_Category.Col_A " +
                                                    "Group By tbl_Category.Col_A";

                                            final Cursor c = db1.rawQuery(qry, null);

                                            while (c.moveToNext()) {
                                                // Three parallel lists filled in one loop, so an
                                                // index picked in the dialog maps title, Col_A and
                                                // count to the same row.
                                                temArrListTitle.add(c.getString(1));
                                                temArrListSerialNo.add(c.getString(0));
                                                temArrListCount.add(c.getString(3));
                                            }

                                            c.close();
                                            db1.close();
                                            myDbHelper.close();

                                        } catch (SQLException mSQLException) {
                                            // Rethrown unchanged, so a failing query ends the
                                            // click with that exception and no dialog appears.
                                            throw mSQLException;
                                        }

                                        // With no categories there is nothing to pick, so a toast
                                        // is shown instead of an empty list.
                                        if (temArrListTitle.size()==0){Toast.makeText(ImageDisplay.this,"Nothing Found!",Toast.LENGTH_SHORT).show();}else{

                                            // Titles go in as the adapter's main list and counts
                                            // as the second line of each row.
                                            MySimpleArrayAdapter66 adapter2 = new MySimpleArrayAdapter66(ImageDisplay.this,
                                                    android.R.layout.simple_list_item_1, temArrListTitle,temArrListCount);

                                            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(ImageDisplay.this);

                                            builder.setAdapter(adapter2,
                                                    new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog, int item) {
                                                            new PO_Utilities().storePreferenceKeyValue(ImageDisplay.this,"Refresh","YES");
                                                            // The picked row's Col_A becomes the category value
                                                            // written into each new tbl_Item row.
                                                            new AsyncTaskSave2().execute(temArrListSerialNo.get(item));
                                                        }

                                                    });

                                            builder.create().show();

                                        }
                                    }
                                }else if (TextUtils.equals("SelectAll",items[item])){
                                    // Set before the reload, so anything reading it while the new
                                    // adapter is built sees select-all; the title counts every ID
                                    // in photoIDs, not selectedIDs.
                                    MyAudio.AllSelected=true;
                                    LoadPhotoData("ShowMenu");
                                    TextView tv=(TextView)v.findViewById(R.id.title);
                                    tv.setText("Selected Photos (" + photoIDs.size() + ")");
                                }else if (TextUtils.equals("CancelAll",items[item])){
                                    // Clears the selection and restores photoIDs from the intent
                                    // extra, so photos dropped from the grid after a save
                                    // reappear.
                                    ResetSelectedPhoto();
                                    photoIDs = new ArrayList<>(getIntent().getStringArrayListExtra("photoIDs"));
                                    MyAudio.AllSelected=false;
                                    LoadPhotoData("HideMenu");
                                    TextView tv=(TextView)v.findViewById(R.id.title);
                                    tv.setText(getIntent().getStringExtra("folderName") + " (" + photoIDs.size() + ")");
                                }else if (TextUtils.equals("Share",items[item])){
                                    // Builds URIs the same way as the share icon above.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                                        ArrayList<Uri> imageUris = new ArrayList<Uri>();

                                        for (int i = 0; i < selectedIDs.size(); i++) {

                                            if (selectedIDs.get(i).contains("JPEG")){
                                                String s = selectedIDs.get(i);
                                                String[] split_var = s.split("/");
                                                File newFile = new File(PO_Utilities.getPicturePath(ImageDisplay.this) + "/"+split_var[split_var.length - 1]);
                                                Uri contentUri = FileProvider.getUriForFile(ImageDisplay.this,getPackageName() + ".fileprovider", newFile);
                                                imageUris.add(contentUri);
                                            }else{

                                                String s = selectedIDs.get(i);
                                                String[] split_var = s.split("/");
                                                Uri uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, split_var[split_var.length - 1]);
                                                imageUris.add(uri);
                                            }

                                        }

                                        Intent shareIntent = new Intent();
                                        shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
                                        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
                                        // Without this grant, the receiving app cannot read
                                        // content URIs served by this app's FileProvider.
                                        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                        shareIntent.setType("image/*");
                                        startActivity(Intent.createChooser(shareIntent, "Share Photos to ..."));
                                    } else {
                                        // Pre-Android 7 path: plain file URIs and no permission
                                        // flag.
                                        ArrayList<Uri> imageUris = new ArrayList<Uri>();

                                        for (int i = 0; i < selectedIDs.size(); i++) {
                                            if (selectedIDs.get(i).contains("JPEG")){
                                                String s=selectedIDs.get(i);
                                                String[] split_var=s.split("/");

                                                Uri uri = Uri.fromFile(new File(PO_Utilities.getPicturePath(ImageDisplay.this)+"/"+split_var[split_var.length-1]));

                                                imageUris.add(uri);
                                            }else{

                                                String s=selectedIDs.get(i);
                                                String[] split_var=s.split("/");
                                                Uri uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, split_var[split_var.length - 1]);
                                                imageUris.add(uri);

                                            }
                                        }

                                        Intent shareIntent = new Intent();
                                        shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
                                        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
                                        shareIntent.setType("image/*");
                                        startActivity(Intent.createChooser(shareIntent, "Share Photos to ..."));
                                    }
                                }
                            }
                        });
                builder.create().show();
            }
        });

    }

    /**
     * Rebuilds the grid from photoIDs and sets the title and menu-button state. tempStr "ShowMenu"
     * shows the button and clears picture_Adapter.statusOfCB; any other value hides the button and
     * sets the flag. The share icon is hidden on every call.
     */
    private void LoadPhotoData(String tempStr){
        ImageView ivShare=(ImageView)v.findViewById(R.id.iv_share);
        ivShare.setVisibility(View.GONE);

        // ViewPhotos and AddPhotos titles use the folder name from the intent, while other modes
        // use MyAudio.strTitle; the count is photoIDs.size(), e.g. "Holiday (12)".
        if (TextUtils.equals(MyAudio.strStatus, "ViewPhotos")){
            TextView tv=(TextView)v.findViewById(R.id.title);
            tv.setText(getIntent().getStringExtra("folderName") + " (" + photoIDs.size() + ")");
            load.setVisibility(View.VISIBLE);
            allpictures = getAllImagesByFolder(foldePath);
            // A new adapter is created on every call, so the grid reflects the current photoIDs,
            // including removals after a save.
            imageRecycler.setAdapter(new picture_Adapter(photoIDs,allpictures, this, this, v));
            load.setVisibility(View.GONE);
        }else{
            if (TextUtils.equals(MyAudio.strStatus, "AddPhotos")){
                TextView tv=(TextView)v.findViewById(R.id.title);
                tv.setText(getIntent().getStringExtra("folderName") + " (" + photoIDs.size() + ")");
            }else{
                TextView tv=(TextView)v.findViewById(R.id.title);
                tv.setText( MyAudio.strTitle + " (" + photoIDs.size() + ")");
            }

            load.setVisibility(View.VISIBLE);
            allpictures = getAllImagesByFolder(foldePath);
            imageRecycler.setAdapter(new picture_Adapter(photoIDs,allpictures, this, this, v));
            load.setVisibility(View.GONE);
        }

        if (TextUtils.equals(tempStr,"ShowMenu")){
            myib.setVisibility(View.VISIBLE);
            picture_Adapter.statusOfCB=false;
        }else{
            myib.setVisibility(View.GONE);
            picture_Adapter.statusOfCB=true;
        }

    }

    /**
     * Opens the full-screen browser fragment at the tapped position over displayContainer. The
     * shared-element name, position plus "picture" (e.g. "3picture"), pairs the thumbnail with the
     * fragment's view, and the back-stack entry lets Back return to the grid.
     */
    @Override
    public void onPicClicked(PicHolder holder, int position,final ArrayList<pictureFacer> pictureFacerList) {
        pictureBrowserFragment pictureFragment = pictureBrowserFragment.newInstance(pictureFacerList, position,ImageDisplay.this);
        // Fragment transitions need API 21; older versions open without the fade.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            pictureFragment.setEnterTransition(new Fade());
            pictureFragment.setExitTransition(new Fade());
        }
        getSupportFragmentManager().beginTransaction()
                .addSharedElement(holder.picture, position + "picture")
                .add(R.id.displayContainer, pictureFragment)
                .addToBackStack(null).commit();
    }

    /**
     * Folder-level clicks from the shared listener interface do nothing on this screen.
     */
    @Override
    public void onPicClicked(String pictureFolderPath, String folderName, ArrayList<String> photoIds) {

    }

    /**
     * Appends without a duplicate check, so adding the same ID twice stores it twice.
     */
    public static void AddSelectedPhotos(String PhotoUri){
        selectedIDs.add(PhotoUri);
    }

    public static void RemoveSelectedPhotos(String PhotoUri){
        // ArrayList.remove(Object) drops only the first equal entry; an ID not in the list leaves
        // it unchanged.
        selectedIDs.remove(PhotoUri);
    }

    public static int GetSelectedPhotoCount(){
        return selectedIDs.size();

    }

    /**
     * Replaces the list rather than clearing it, so any other holder of the old list object keeps
     * the old contents.
     */
    public static void ResetSelectedPhoto(){
        selectedIDs=new ArrayList<>();
    }

    /**
     * Builds one entry per ID, with empty name and size and the ID itself as the path, then
     * reverses the list; e.g. IDs [a, b, c] become entries c, b, a, so the last ID is shown first.
     */
    public ArrayList<pictureFacer> getAllImagesByFolder(String path) {
        ArrayList<pictureFacer> images = new ArrayList<>();
        pictureFacer pic;

        for (int i=0;i<photoIDs.size();i++) {
            pic = new pictureFacer();
            pic.setPicturName("");
            pic.setPicturePath(photoIDs.get(i));
            pic.setPictureSize("");
            images.add(pic);
        }

        // return the entries in reverse order
        ArrayList<pictureFacer> reversedList = new ArrayList<pictureFacer>();
        try{

            for (int i = images.size() - 1; i > -1; i--) {
                reversedList.add(images.get(i));
            }

            images=reversedList;

        }catch (Exception ex){
            ex.printStackTrace();
        }
        return images;
    }


    /**
     * Looks the IDs up in MediaStore and fills name, size and a path taken from the image's
     * content URI; rows arrive in the provider's default order, which is then reversed.
     */
    public ArrayList<pictureFacer> getAllImagesByFolder2(String path) {

        String selection = "";
        ArrayList<String> selectionArgs = new ArrayList<>();

        // Builds one OR-ed placeholder per ID, with the ID as its bound argument; for three IDs
        // the selection is "_id = ? Or _id = ? Or _id = ?".
        for (int i=0;i<photoIDs.size();i++) {
            if (i==photoIDs.size()-1) {
                selection = selection + "_id = ?";
            }else{
                selection = selection + "_id = ? Or ";
            }
            selectionArgs.add(photoIDs.get(i));
        }

        ArrayList<pictureFacer> images = new ArrayList<>();
        Uri allVideosuri = android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        pictureFacer video;

        String[] projection = {MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.SIZE};

        Cursor cursor = getContentResolver().query(allVideosuri, projection,
                selection, selectionArgs.toArray(new String[0]), null);
        try {
            // If no row matches, moveToFirst fails, the first read throws, and the catch returns
            // the empty list.
            cursor.moveToFirst();
            do {

                video = new pictureFacer();

                int column_index_file_name = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME);
                video.setPicturName(cursor.getString(column_index_file_name));

                long column_index_file_path = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
                // Stores only the path part of the content URI built from the _ID, not a
                // file-system path.
                video.setPicturePath(Uri.withAppendedPath(allVideosuri, "" + column_index_file_path).getPath());

                int column_index_file_size = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE);
                video.setPictureSize(cursor.getString(column_index_file_size));

                images.add(video);

            } while (cursor.moveToNext());

            cursor.close();

            ArrayList<pictureFacer> reversedList = new ArrayList<pictureFacer>();

            for (int i = images.size() - 1; i > -1; i--) {
                reversedList.add(images.get(i));
            }

            images=reversedList;


        }catch (Exception ex){
            ex.printStackTrace();
            if (cursor != null) {
                cursor.close();
            }
        }
        return images;
    }

    @Override
    public void onBackPressed ()
    {
        super.onBackPressed();
        // Resets the shared select-all and checkbox flags on leaving, so the next grid starts in
        // its default state.
        MyAudio.AllSelected=false;
        picture_Adapter.statusOfCB=true;
    }

    /**
     * Two-line row adapter for the category picker: values holds the main text and values2 the
     * second line, both read at the same position.
     */
    class MySimpleArrayAdapter66 extends ArrayAdapter<String> {
        private final Context context;
        private final ArrayList<String> values ;
        private final ArrayList<String> values2 ;

        public MySimpleArrayAdapter66(Context context, int i, ArrayList<String> kk, ArrayList<String> TitleNamesArray) {
            // Resource -1 is passed because getView inflates its own layout, and the int argument
            // is ignored. The item count comes from kk, so values2 needs at least as many entries.
            super(context, -1, kk);
            this.context = context;
            this.values = kk;
            this.values2=TitleNamesArray;

        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // A new row is inflated on every call; convertView is not reused.
            View rowView = inflater.inflate(R.layout.mytesting4, parent, false);

            TextView textView = (TextView) rowView.findViewById(R.id.mytitle);
            TextView textView2 = (TextView) rowView.findViewById(R.id.mytitle2);

            textView.setText(values.get(position));
            textView2.setText(values2.get(position));

            textView.setTypeface(MyAudio.ZawGyiFont);
            textView.setTextSize(16);

            textView2.setTypeface(MyAudio.ZawGyiFont);
            textView2.setTextSize(12);

            return rowView;
        }
    }

    /**
     * Shows an info dialog with the message argument as its text; pressing OK reloads the grid in
     * the HideMenu state.
     */
    public void showMessage(String title,String message)
    {

        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_NEGATIVE:
                        LoadPhotoData("HideMenu");

                        break;
                }
            }
        };

        android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(this)
                .setTitle("Info!")
                .setIcon(R.drawable.main_bullet_red)
                .setMessage("Hello world")
                .setNegativeButton("OK",listener)
                .show();

        // The message view exists only once the dialog has been shown, so the placeholder text is
        // replaced after show().
        TextView textView = (TextView) dialog.findViewById(android.R.id.message);
        textView.setText(message);
        textView.setTextSize(15);
        textView.setTypeface(MyAudio.ZawGyiFont);
        dialog.show();
    }

    /**
     * Inserts the selection into the category passed as params[0] on a worker thread, then removes
     * those IDs from photoIDs. onPostExecute runs on the UI thread and shows the confirmation,
     * whose OK rebuilds the grid.
     */
    class AsyncTaskSave extends AsyncTask<String, String, String> {

        private String resp;

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(String... params) {

            DataBaseHelper3 myDbHelper = new DataBaseHelper3(ImageDisplay.this,getResources().getStringArray(R.array.Database)[0]);
            final SQLiteDatabase db1 = myDbHelper.OpenMyReadableDatabase();

            for (int i=0;i<selectedIDs.size();i++) {
                // One row per selected ID: Col_B gets the category value, Col_G gets the photo ID
                // as a bound argument, and the other columns get fixed values. An empty selection
                // inserts nothing but still shows the success message.
                db1.execSQL("INSERT INTO tbl_Item (Col_B,Col_C,Col_D,Col_E,Col_F,Col_G,Col_H) VALUES(" + params[0] + ",'A',1,'','',?,'')", new Object[]{selectedIDs.get(i)});
            }

            db1.close();
            myDbHelper.close();

            // drop the photos that were just added from the displayed list
            selectedIDs2=new ArrayList<>();
            // selectedIDs2 becomes the same list object as photoIDs, so each remove below shrinks
            // photoIDs in place.
            selectedIDs2=photoIDs;

            for(int i=0;i<selectedIDs.size();i++){
                for (int k=0;k<photoIDs.size();k++) {
                    if (TextUtils.equals(photoIDs.get(k), selectedIDs.get(i))) {
                        selectedIDs2.remove(photoIDs.get(k));
                    }
                }
            }

            photoIDs=new ArrayList<>();
            photoIDs=selectedIDs2;

            return resp;
        }

        @Override
        protected void onPostExecute(String result) {
            // Looks up the string resource named MyAudio.RenderFontPrefix followed by
            // "group_insert"; if none exists, getIdentifier returns 0 and getString throws
            // Resources.NotFoundException.
            showMessage("Success", getResources().getString(getResources().getIdentifier(MyAudio.RenderFontPrefix + "group_insert", "string", getPackageName())));
        }

    }

    /**
     * Same inserts, pruning and confirmation as AsyncTaskSave, but started with the Col_A of the
     * category picked from the list instead of MyAudio.GroupID.
     */
    class AsyncTaskSave2 extends AsyncTask<String, String, String> {

        private String resp;

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(String... params) {


            DataBaseHelper3 myDbHelper = new DataBaseHelper3(ImageDisplay.this,getResources().getStringArray(R.array.Database)[0]);
            final SQLiteDatabase db1 = myDbHelper.OpenMyReadableDatabase();


                for (int i=0;i<selectedIDs.size();i++) {
                    db1.execSQL("INSERT INTO tbl_Item (Col_B,Col_C,Col_D,Col_E,Col_F,Col_G,Col_H) VALUES(" + params[0] + ",'A',1,'','',?,'')", new Object[]{selectedIDs.get(i)});
                }

                db1.close();
                myDbHelper.close();

                // drop the photos that were just added from the displayed list
                selectedIDs2=new ArrayList<>();
                selectedIDs2=photoIDs;

                for(int i=0;i<selectedIDs.size();i++){
                    for (int k=0;k<photoIDs.size();k++) {
                        if (TextUtils.equals(photoIDs.get(k), selectedIDs.get(i))) {
                            selectedIDs2.remove(photoIDs.get(k));
                        }
                    }
                }

                photoIDs=new ArrayList<>();
                photoIDs=selectedIDs2;


            return resp;
        }

        @Override
        protected void onPostExecute(String result) {
            showMessage("Success", getResources().getString(getResources().getIdentifier(MyAudio.RenderFontPrefix + "group_insert", "string", getPackageName())));
        }

    }

}
