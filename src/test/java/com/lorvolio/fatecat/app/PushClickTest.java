/*
 * Checks that tapping a push notification opens the post it names. A UMessage whose extras carry
 * the news_id of GroundTestBase's otherPost is passed straight to the push agent's click handler.
 * The Intent that the handler starts is then launched, and the resulting screen must be the post
 * screen showing that post's text.
 */
package com.lorvolio.fatecat.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.lorvolio.fatecat.ui.main.ground.GroundInfoActivity;
import com.lorvolio.fatecat.ui.main.ground.GroundTestBase;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import launch.Screens;

/** A tapped Umeng push with a news_id opens that post. */
@RunWith(RobolectricTestRunner.class)
public class PushClickTest extends GroundTestBase {

    @Test
    public void tappedPushOpensThePostOfItsNewsId() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UMessage message = new UMessage();
        message.custom = "小橘发布了新动态";
        message.extra.put("news_id", otherPost.newsId);
        PushAgent.getInstance(app).getNotificationClickHandler().dealWithCustomAction(app, message);

        // Robolectric records an Intent passed to startActivity without creating the activity, so
        // Screens.start is what builds the screen from it.
        Intent intent = shadowOf(app).getNextStartedActivity();
        Activity info = Screens.start(intent);
        assertTrue(info instanceof GroundInfoActivity);
        // The 1500 ms run lets the post screen's request be answered before its texts are read.
        Screens.run(1500);
        List<String> texts = Screens.texts(info);
        assertTrue(texts.toString(), texts.contains("今天的晚霞很好看"));
    }
}
