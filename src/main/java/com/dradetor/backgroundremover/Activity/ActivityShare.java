/*
 * Final screen: onCreate decodes the file at the shared Constants.editedImagePath into the
 * preview, and btnShare sends that same file to other apps through a chooser. The path must
 * therefore be set before this activity starts.
 */
package com.dradetor.backgroundremover.Activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.dradetor.backgroundremover.R;
import com.dradetor.backgroundremover.SupportClass.Constants;

import java.io.File;

/**
 * Shows the saved image and shares it.
 */
public class ActivityShare extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        ImageView imageView = findViewById(R.id.shareImage);
        imageView.setImageBitmap(BitmapFactory.decodeFile(Constants.editedImagePath));
    }

    /**
     * Takes the clicked view, as a click handler must, and builds the send intent from the shared
     * path alone.
     */
    public void btnShare(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/jpeg");
        // This is a file Uri of the same path, and the MIME type is always image/jpeg, whatever
        // the file holds.
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(Constants.editedImagePath)));
        startActivity(Intent.createChooser(intent, getString(R.string.share)));
    }
}
