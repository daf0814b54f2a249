package unnamed;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class AppUtils {

    /**
     * The text shown for an event's name: the name as stored.
     */
    public static String format(String eventsName){
        return eventsName;
    }

    /**
     * Opens the system's image picker; the picked Uri arrives in onActivityResult with requestCode.
     */
    public static void startPicker(Activity activity,int requestCode){
        Intent intent=new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent,requestCode);
    }

    /**
     * The file path behind a picked image: a file Uri's own path, or a content Uri's data column.
     */
    public static String getPath(Context context,Uri uri){
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())){
            return uri.getPath();
        }
        String[] projection={MediaStore.Images.Media.DATA};
        Cursor cursor=context.getContentResolver().query(uri,projection,null,null,null);
        if (cursor==null){
            return null;
        }
        try {
            return cursor.moveToFirst()?cursor.getString(0):null;
        }finally {
            cursor.close();
        }
    }
}
