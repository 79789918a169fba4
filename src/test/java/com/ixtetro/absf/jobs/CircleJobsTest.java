/*
 * Covers the campus circle against StandInServer: the hot and video feeds opening post details,
 * commenting and liking, writing a post with a photo in a chosen circle and deleting it, joining
 * and quitting a circle, and Me's posts, fans and cover. Each test logs in and opens a tab through
 * tab(), then finds rows by their visible text with waitText and clickRow. It moves to each next
 * screen through the intent the previous one started, using open. It then checks the server's
 * store by id through post, members and last. Typed texts carry System.nanoTime() so a test's own
 * entries stay distinct from data already in the shared server.
 */
package com.ixtetro.absf.jobs;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixtetro.absf.R;
import com.ixtetro.absf.StandIn;
import com.ixtetro.absf.activity.auth.MainActivity;
import com.ixtetro.absf.activity.mine.AttentionAndFansActivity;
import com.ixtetro.absf.activity.mine.MyPostTieAty;
import com.ixtetro.absf.activity.school.MyAllInterestCircleActivity;
import com.ixtetro.absf.activity.school.type.InterestCircleActivity;
import com.ixtetro.absf.activity.school.type.ReleasePostActivity;
import com.ixtetro.absf.activity.school.type.SchoolPicOrTextDetailActivity;
import com.ixtetro.absf.activity.school.type.SchoolVideoDetailActivity;
import com.oblevex.mediapicker.ui.MediaPickerActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import standin.StandInServer;

import static com.ixtetro.absf.ScreensFromCallersTest.find;
import static com.ixtetro.absf.ScreensFromCallersTest.open;
import static com.ixtetro.absf.ScreensFromCallersTest.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The campus circle, from the Circle and Me tabs against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CircleJobsTest {

    /**
     * StandIn.start creates the server once and hands back the running one afterwards.
     */
    @BeforeClass
    public static void server() throws Exception {
        StandIn.start();
    }

    /** The hot feed opens a post's detail with its comments; a comment is sent and shown; a like. */
    @Test
    public void feedOpensPostDetailAndCommentIsAdded() throws Exception {
        // tab() logs in and opens the Circle tab; the post's row is found by its text and tapped
        // through its AdapterView.
        MainActivity main = tab("20230001", "stud123", R.id.rl_school);
        clickRow(main, "期末复习开始了，图书馆三楼还有空位。");
        SchoolPicOrTextDetailActivity detail = open(shadowOf(main).getNextStartedActivity(), SchoolPicOrTextDetailActivity.class);
        waitText(detail, "加油！");
        // nanoTime makes the comment unique, so neither waitText nor the store check can match a
        // comment left by an earlier test or run.
        String text = "一起去 " + System.nanoTime();
        final EditText comment = detail.findViewById(R.id.et_comment);
        comment.setText(text);
        // the comment rows hold views of the same ids: the send button is the one beside the field
        ViewGroup bar = (ViewGroup) comment.getParent();
        StandIn.click(bar.getChildAt(bar.indexOfChild(comment) + 1));
        // The field being cleared signals that the server accepted the comment; only then is the
        // new row awaited and m1's newest comment compared.
        StandIn.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return comment.getText().length() == 0; // cleared once the server took it
            }
        });
        waitText(detail, text);
        assertEquals(text, last(post("m1").getAsJsonArray("comments")).get("content").getAsString());

        // the post's like (the header's, above the comment rows) is kept by the stand-in, and taken back
        final TextView likes = detail.findViewById(R.id.tv_num1);
        final String was = likes.getText().toString();
        // The expected count is the shown number plus one, so "3" becomes "4"; parseInt throws if
        // the label is not a plain integer.
        final String more = String.valueOf(Integer.parseInt(was) + 1);
        StandIn.click(detail.findViewById(R.id.img_praise));
        StandIn.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return more.equals(likes.getText().toString());
            }
        });
        // The server records the liker's user id, which is expected to be u2001 for the student
        // login.
        assertTrue(post("m1").getAsJsonArray("praisedBy").contains(new com.google.gson.JsonPrimitive("u2001")));
        // A second click takes the like back, so the count must return to its first text and a
        // later run starts from the same count.
        StandIn.click(detail.findViewById(R.id.img_praise));
        StandIn.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return was.equals(likes.getText().toString());
            }
        });
    }

    /** The video feed opens a video post's detail. */
    @Test
    public void videoFeedOpensVideoDetail() throws Exception {
        MainActivity main = tab("20230001", "stud123", R.id.rl_school);
        // layout_video switches the feed to videos before the row is looked up.
        StandIn.click(main.findViewById(R.id.layout_video));
        clickRow(main, "篮球赛精彩瞬间");
        SchoolVideoDetailActivity video = open(shadowOf(main).getNextStartedActivity(), SchoolVideoDetailActivity.class);
        waitText(video, "王老师");
        // find() returns null when no view shows the text, so this checks that the video's title
        // also appears on the detail screen.
        assertNotNull(find(video.getWindow().getDecorView(), "篮球赛精彩瞬间"));
    }

    /**
     * An empty post is refused by the screen; a post with a photo in a chosen circle is
     * stored, then deleted from My posts.
     */
    @Test
    public void writePostInACircle() throws Exception {
        // The photo has to be on storage before the picker opens, since the picker lists the
        // camera folder.
        photoOnDevice("IMG_20261215_183000.jpg");
        MainActivity main = tab("20230001", "stud123", R.id.rl_school);
        StandIn.click(main.findViewById(R.id.img_add));
        ReleasePostActivity write = open(shadowOf(main).getNextStartedActivity(), ReleasePostActivity.class);
        // before is read before any submit; both the post-count check after publishing and the
        // wait after deleting compare against it.
        final int before = StandIn.start().store().list("posts").size();
        // Submitting with no text is refused by the screen with a toast, before any request.
        StandIn.click(write.findViewById(R.id.header_right_btn));
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());

        StandIn.click(write.findViewById(R.id.layout_addInterestSign));
        // The circle picker is started for a result: the test builds it, taps a circle, and passes
        // its result code and intent back to the writing screen through receiveResult.
        Intent pick = shadowOf(write).getNextStartedActivityForResult().intent;
        MyAllInterestCircleActivity circles = open(pick, MyAllInterestCircleActivity.class);
        clickRow(circles, "摄影社");
        shadowOf(write).receiveResult(pick, shadowOf(circles).getResultCode(), shadowOf(circles).getResultIntent());
        // The chosen circle's name appears on the writing screen once the result has been handled.
        waitText(write, "摄影社");
        String text = "新帖 " + System.nanoTime();
        ((EditText) write.findViewById(R.id.edit_addpost_new)).setText(text);
        // the grid's "add" tile, then 选择 in the dialog: the project's picker
        AdapterView<?> grid = write.findViewById(R.id.gridview_add_post);
        // While the grid holds no photos, position 0 is the add tile.
        grid.performItemClick(null, 0, 0);
        StandIn.click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.view_choose));
        MediaPickerActivity picker = open(shadowOf(write).getNextStartedActivity(), MediaPickerActivity.class);
        // The done button is found by its exact label, which shows one picked photo.
        pickPhotos(picker, 0, 1, "完成(1/9)"); // no camera cell here
        assertEquals(2, grid.getAdapter().getCount()); // the photo, then the "add" tile
        Thread.sleep(1100); // the screen ignores a second 发布 within a second
        StandIn.click(write.findViewById(R.id.header_right_btn));
        // Success is known by the toast. Then the store must hold exactly one more post, whose
        // newest entry has the text, circle c1, messageTypeId "2" and one image.
        StandIn.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "发布成功,等待管理员审核".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertEquals(before + 1, StandIn.start().store().list("posts").size());
        JsonObject m = last(StandIn.start().store().list("posts"));
        assertEquals(text, m.get("content").getAsString());
        assertEquals("c1", m.get("interestCircleId").getAsString());
        assertEquals("2", m.get("messageTypeId").getAsString());
        assertEquals(1, m.getAsJsonArray("images").size());

        // My posts lists it; deleting it there removes it from the stand-in
        StandIn.click(main.findViewById(R.id.rl_personal));
        StandIn.click(main.findViewById(R.id.ll_post));
        // The row is found by climbing from the text view to the AdapterView's direct child, so
        // img_more is looked up inside the new post's row and not in some other row.
        MyPostTieAty mine = open(shadowOf(main).getNextStartedActivity(), MyPostTieAty.class);
        View row = waitText(mine, text);
        while (!(row.getParent() instanceof AdapterView)) {
            row = (View) row.getParent();
        }
        StandIn.click(row.findViewById(R.id.img_more));
        // view_ziji in the popup opens a confirm dialog, and its positive button deletes the post.
        StandIn.click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.view_ziji));
        StandIn.click(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        // The deletion shows as the post count falling back to before, which holds only if no
        // other post was added in the meantime.
        StandIn.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return StandIn.start().store().list("posts").size() == before;
            }
        });
    }

    /** A hot circle opens with its posts; join and quit change its members. */
    @Test
    public void joinAndQuitAnInterestCircle() throws Exception {
        MainActivity main = tab("20230001", "stud123", R.id.rl_school);
        // layout_interest switches the tab to the circles list before the row is tapped.
        StandIn.click(main.findViewById(R.id.layout_interest));
        clickRow(main, "篮球圈");
        InterestCircleActivity circle = open(shadowOf(main).getNextStartedActivity(), InterestCircleActivity.class);
        waitText(circle, "篮球赛精彩瞬间");
        final TextView join = circle.findViewById(R.id.tv_joinOrOut);
        // The button's label shows membership: "+加入" before joining and "取消加入" after. Waiting for
        // the first label keeps the click from landing before the circle's state has loaded.
        waitText(circle, "+加入");
        StandIn.click(join);
        waitText(circle, "取消加入");
        // members() reads the circle's member ids from the store: join must add the student's
        // u2001 and quit must remove it.
        assertTrue(members("c2").contains(new com.google.gson.JsonPrimitive("u2001")));
        StandIn.click(join);
        waitText(circle, "+加入");
        assertTrue(!members("c2").contains(new com.google.gson.JsonPrimitive("u2001")));
    }

    /** Me's counters open my posts and my fans (following one back and unfollowing); a new cover. */
    @Test
    public void myPostsAndFollowAFanBack() throws Exception {
        // The teacher's My posts must list 篮球赛精彩瞬间 and must not list 今天的晚霞, so posts by others are
        // expected to be left out.
        MainActivity main = tab("1001", "teach123", R.id.rl_personal);
        StandIn.click(main.findViewById(R.id.ll_post));
        MyPostTieAty mine = open(shadowOf(main).getNextStartedActivity(), MyPostTieAty.class);
        waitText(mine, "篮球赛精彩瞬间");
        assertNull(find(mine.getWindow().getDecorView(), "今天的晚霞"));

        StandIn.click(main.findViewById(R.id.ll_fans));
        AttentionAndFansActivity fans = open(shadowOf(main).getNextStartedActivity(), AttentionAndFansActivity.class);
        waitText(fans, "小李");
        StandIn.click(waitText(fans, "+关注"));
        waitText(fans, "取消关注");
        // The counts are absolute: the store is expected to hold two follows after following the
        // fan back and one after unfollowing.
        assertEquals(2, StandIn.start().store().list("follows").size());
        StandIn.click(waitText(fans, "取消关注"));
        waitText(fans, "+关注");
        assertEquals(1, StandIn.start().store().list("follows").size());

        // a new cover from the picker is uploaded to the profile
        photoOnDevice("IMG_20261215_183000.jpg");
        StandIn.click(main.findViewById(R.id.img_camera));
        MediaPickerActivity picker = open(shadowOf(main).getNextStartedActivity(), MediaPickerActivity.class);
        // Cell 0 is the camera cell, so the photo is at 1; a single pick ends this picker, so no
        // done label is passed.
        pickPhotos(picker, 1, 1, null); // after the camera cell; one photo ends the picker
        // The profile object is fetched once and then polled, so the wait expects the server to
        // update bgImage on that same object, ending once it points at an uploaded file.
        final JsonObject profile = StandIn.start().store().list("users").get(0).getAsJsonObject().getAsJsonObject("profile");
        StandIn.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return profile.get("bgImage").getAsString().startsWith("/files/");
            }
        });
    }

    /** A photo on the device's storage, where the picker looks. */
    static void photoOnDevice(String name) throws Exception {
        // Writes a 4x4 JPEG at quality 90 into DCIM/Camera, creating the directory when it is
        // missing.
        File dir = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DCIM + "/Camera");
        assertTrue(dir.isDirectory() || dir.mkdirs());
        FileOutputStream out = new FileOutputStream(new File(dir, name));
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
    }

    /** Ticks the picker's cells from the position on and confirms with the done button's text (if any). */
    static void pickPhotos(MediaPickerActivity picker, final int cell, int count, String done) throws Exception {
        // last is the highest position to tick. With cell 1 and count 1 it is 1, so the grid must
        // hold at least two cells before any click.
        final AdapterView<?> cells = first(picker.getWindow().getDecorView(), android.widget.GridView.class);
        final int last = cell + count - 1;
        StandIn.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return cells.getAdapter().getCount() > last;
            }
        });
        for (int i = cell; i <= last; i++) {
            cells.performItemClick(null, i, i);
        }
        // A null done clicks nothing, for pickers that return on their own after the pick.
        if (done != null) {
            StandIn.click(find(picker.getWindow().getDecorView(), done));
        }
    }

    /** The first view of the type in the tree. */
    static <T> T first(View v, Class<T> type) {
        // The view itself is tested first, then each child in order, and the first match is
        // returned, or null. The ViewGroup check sits in the loop condition, so a leaf view skips
        // the loop.
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T f = first(((ViewGroup) v).getChildAt(i), type);
            if (f != null) {
                return f;
            }
        }
        return null;
    }

    /** Logs in, starts the app and opens one of its tabs. */
    private static MainActivity tab(String account, String password, int tab) throws Exception {
        // MainActivity is built after the login so it starts with the stored user; StandIn.click
        // gives the tab a looper turn to load.
        StandIn.login(account, password);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIn.click(main.findViewById(tab));
        return main;
    }

    /**
     * Looks up a post by messageId in the store on each call, so it sees the comments and likes
     * added since; an absent id fails the test.
     */
    private static JsonObject post(String id) throws Exception {
        for (JsonElement e : StandIn.start().store().list("posts")) {
            if (id.equals(e.getAsJsonObject().get("messageId").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no post " + id);
    }

    /**
     * Finds a circle by interestCircleId and returns its members array; an unknown id fails the
     * test.
     */
    private static com.google.gson.JsonArray members(String circle) throws Exception {
        for (JsonElement e : StandIn.start().store().list("circles")) {
            if (circle.equals(e.getAsJsonObject().get("interestCircleId").getAsString())) {
                return e.getAsJsonObject().getAsJsonArray("members");
            }
        }
        throw new AssertionError("no circle " + circle);
    }

    /**
     * Returns the newest entry of a store list; for an empty list the index is -1 and get throws.
     */
    private static JsonObject last(com.google.gson.JsonArray list) {
        return list.get(list.size() - 1).getAsJsonObject();
    }

    /** Taps the list or grid row that shows the text. */
    static void clickRow(Activity a, String text) throws Exception {
        // Climbs from the text view to the ancestor whose parent is the AdapterView, which is the
        // row. The row is then clicked with its real position and id, as a touch on it would pass
        // to the list's item listener.
        View row = waitText(a, text);
        while (!(row.getParent() instanceof AdapterView)) {
            row = (View) row.getParent();
        }
        AdapterView<?> list = (AdapterView<?>) row.getParent();
        int pos = list.getPositionForView(row);
        list.performItemClick(row, pos, list.getItemIdAtPosition(pos));
        // Idling lets the click's handlers run before the caller looks for the screen it started.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }
}
