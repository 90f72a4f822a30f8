/*
 * Launches MainActivity under Robolectric with native graphics against the stub server, after
 * installing SoftPosStandIn. It writes what the first screen shows to target/start: the visible
 * texts in layout order go to screen.txt and a full-size PNG render of the decor view goes to
 * screen.png. It then prints the texts.
 */
package com.tortedor.e_kass;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stub.SoftPosStandIn;

/**
 * The README's start: launches the app under Robolectric against the stand-in server and leaves
 * what the screen shows in target/start (screen.txt and screen.png).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {
    @Test
    public void start() throws Exception {
        SoftPosStandIn.install();
        // launch sets the activity up and settles before returning, so the decor view has been
        // measured and its size can size the bitmap.
        View root = launch().getWindow().getDecorView();
        String texts = String.join("\n", texts(root)) + "\n";
        File dir = new File("target/start");
        dir.mkdirs();
        Files.write(new File(dir, "screen.txt").toPath(), texts.getBytes(StandardCharsets.UTF_8));
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, "screen.png"))) {
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("The app shows (also in target/start/screen.txt and screen.png):\n" + texts);
    }
}
