/*
 * Tests the feedback screen opened from the mine tab. It checks the empty-content and no-picture
 * toasts, then adds two album pictures and one camera picture through the grid's add tile and its
 * source popup. One picture is removed, and the test checks the content and picture list the test
 * server receives. Pictures are written to files first and handed back as activity results.
 */
package com.example.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.valnonix.home.R;
import com.valnonix.home.databinding.ActivityFeedbackBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** Feedback with pictures. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest extends MineTabTest {

    /** Lays the picture grid out and taps the view with this id in the tile at position. */
    private static void tapTile(ActivityFeedbackBinding b, int position, int id) {
        // Runs main-looper work for 100 ms so the grid's children are laid out before getChildAt.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        b.mRcy.getChildAt(position).findViewById(id).performClick();
    }

    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void feedbackWithAlbumAndCameraPicturesIsSent() throws Exception {
        signIn();
        MineFragment mine = openMine();
        mine.binding.llFeedBack.performClick();
        Intent started = waitForStarted(mine.requireActivity());
        assertStarted(FeedbackActivity.class, started);
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, started).setup().get();
        ActivityFeedbackBinding b = binding(feedback);

        b.tvCommit.performClick();
        assertEquals("请输入要反馈的内容", ShadowToast.getTextOfLatestToast());
        b.etSugestion.setText("课堂画面偶尔卡顿");
        // The counter shows the typed length over a 1000 limit; the sample text has 8 characters.
        assertEquals("8/1000", b.tvTextLength.getText().toString());
        b.tvCommit.performClick();
        assertEquals("请至少上传一张照片", ShadowToast.getTextOfLatestToast());

        tapTile(b, 0, R.id.ll_photo1);
        // Tapping the add tile requests permissions, which must be granted before the source popup
        // is used.
        grantRequested(feedback);
        tapInPopup(feedback, R.id.tvAlbum);
        File a = new File(feedback.getCacheDir(), "a.png"), c = new File(feedback.getCacheDir(), "c.png");
        writePicture(a, 40, 30);
        writePicture(c, 30, 40);
        // Both album picks return as ClipData items, the form a multi-select result takes.
        ClipData picked = ClipData.newRawUri(null, Uri.fromFile(a));
        picked.addItem(new ClipData.Item(Uri.fromFile(c)));
        Intent album = new Intent();
        album.setClipData(picked);
        answer(feedback, album);
        // allPic grows as the picked files are handled, so the test waits for two entries.
        waitFor(() -> feedback.allPic.size() == 2);
        // a picture tile made and bound after the add tile's type was asked last
        RecyclerView.Adapter tiles = b.mRcy.getAdapter();
        // A picture tile's type is taken first, then the add tile's type at position 2, and only
        // then is a picture holder made and bound.
        int picture = tiles.getItemViewType(0);
        tiles.getItemViewType(2);
        RecyclerView.ViewHolder tile = tiles.createViewHolder(b.mRcy, picture);
        tiles.bindViewHolder(tile, 0);
        assertEquals(R.id.llPic, tile.itemView.getId());

        // With two pictures, the add tile sits at position 2.
        tapTile(b, 2, R.id.ll_photo1);
        tapInPopup(feedback, R.id.tvCamera);
        // The camera result carries no data, so the picture is written first to output_image.jpg
        // in the external cache dir and answered with null.
        writePicture(new File(feedback.getExternalCacheDir(), "output_image.jpg"), 50, 20);
        answer(feedback, null);
        waitFor(() -> feedback.allPic.size() == 3);
        assertEquals(3, b.mRcy.getAdapter().getItemCount());

        // The first picture's entry is kept to prove below that the removed picture is not sent.
        String removed = feedback.allPic.get(0);
        tapTile(b, 0, R.id.iv_photo_close);
        assertEquals(2, feedback.allPic.size());
        b.tvCommit.performClick();

        waitForToast("反馈成功");
        assertTrue(feedback.isFinishing());
        Map<String, Object> sent = server.feedbacks().get(server.feedbacks().size() - 1);
        assertEquals("课堂画面偶尔卡顿", sent.get("content"));
        // The server gets the remaining entries joined with commas, in list order.
        assertEquals(String.join(",", feedback.allPic), sent.get("imgUrls"));
        assertTrue(!((String) sent.get("imgUrls")).contains(removed));
    }
}
