/*
 * Writes bitmaps to, and reads them back from, the app-private "Images" directory given by
 * Context.getDir. saveToInternalStorage returns the absolute path of the file it wrote.
 * loadImageFromStorage decodes a file given as a directory plus a file name.
 */
package com.ixdelin.unionint.helpers;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ImageHelper {

    public String saveToInternalStorage(Bitmap bitmapImage, Context context,String imgName){
        ContextWrapper cw = new ContextWrapper(context);
        File directory = cw.getDir("Images", Context.MODE_PRIVATE);
        // The file is named imgName plus ".png", while compress writes JPEG data at quality 100; a
        // file with the same name is overwritten.
        File mypath=new File(directory,imgName + ".png");
        OutputStream fos = null;
        try {
            fos = new FileOutputStream(mypath);
            bitmapImage.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The path is returned even when writing threw, so it may point to no file or to a partial
        // one.
        return mypath.getAbsolutePath();
    }


    /**
     * path is the directory and imgName the full file name including its extension, since nothing
     * is appended here. A missing file gives null.
     */
    public Bitmap loadImageFromStorage(String path, String imgName)
    {
        try {
            File f=new File(path, imgName);
            Bitmap b = BitmapFactory.decodeStream(new FileInputStream(f));
            Log.e("found image","image");
            return b;
        }
        catch (FileNotFoundException e)
        {
            e.printStackTrace();
        }
        return null;

    }
}
