/*
 * Entry screen with no layout. onCreate asks any content picker for an image. On an OK result it
 * decodes the image into the static edit_bitmap, records its path and starts SecondEdit, which
 * reads that bitmap. It finishes itself on every result, so a cancelled pick just closes it.
 */
package com.dradetor.backgroundremover.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.dradetor.backgroundremover.SupportClass.Constants;

import java.io.FileNotFoundException;

/**
 * The start: asks for an image and opens the editor on it.
 */
public class AddBg extends AppCompatActivity {

    /**
     * Handoff to SecondEdit; it stays null until a pick decodes.
     */
    public static Bitmap edit_bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            try {
                edit_bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(data.getData()));
                // Uri.getPath gives the path part, which names a real file only for file Uris.
                Constants.editedImagePath = data.getData().getPath();
                startActivity(new Intent(this, SecondEdit.class));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        finish();
    }
}
