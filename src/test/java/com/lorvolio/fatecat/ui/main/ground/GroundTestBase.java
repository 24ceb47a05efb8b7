package com.lorvolio.fatecat.ui.main.ground;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.app.AiShareApplication;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import launch.Screens;
import standin.backend.BackendServer;
import standin.backend.Post;
import standin.backend.Store;
import standin.backend.User;

/** The stand-in with posts by two users (the device's own account and another), and the way from the start to the feed. */
public abstract class GroundTestBase {
    protected final BackendServer backend = new BackendServer();
    protected Store store;
    protected User me;
    protected User other;
    protected Post myPost;
    protected Post otherPost;

    @Before
    public void seed() throws Exception {
        String baseUrl = backend.start();
        store = backend.store();
        synchronized (store) {
            me = store.userFor(AiShareApplication.getAiShareAppInstance().getDeviceNumber(), null);
            me.sex = 1;
            other = store.userFor("second-device", null);
            other.nickName = "小橘";
            myPost = post(me, "我的第一条动态", baseUrl);
            otherPost = post(other, "今天的晚霞很好看", baseUrl);
        }
        // the rest of a finished profile (the first-time wizard's fields), saved as the app saves them
        String[][] fields = {{"1", baseUrl + "/files/splash.png"}, {"3", "90后"}, {"4", "双子座"}, {"5", "2000-01-01"}, {"6", "浙江省-杭州市"},
                {"9", "你好"}, {"12", "170"}, {"13", "60"}};
        for (String[] field : fields) {
            java.net.HttpURLConnection post = (java.net.HttpURLConnection) new java.net.URL(baseUrl + "/user/basic-info-save").openConnection();
            post.setRequestMethod("POST");
            post.setDoOutput(true);
            post.setRequestProperty("Device-Id", me.deviceId);
            post.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            post.getOutputStream().write(("type=" + field[0] + "&val=" + java.net.URLEncoder.encode(field[1], "UTF-8")).getBytes("UTF-8"));
            post.getInputStream().close();
        }
    }

    private Post post(User author, String title, String baseUrl) {
        Post post = new Post();
        post.newsId = store.nextId();
        post.uid = author.uid;
        post.type = 1;
        post.title = title;
        post.content.add(baseUrl + Store.FILES_PATH + "splash.png");
        post.content.add(baseUrl + Store.FILES_PATH + "splash.png");
        post.coverImg = post.content.get(0);
        store.posts.add(post);
        return post;
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** The first fragment of the class in the activity, searched through the child fragments. */
    protected static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> cls) {
        return Screens.fragment(activity.getSupportFragmentManager(), cls);
    }

    /** The view with the id in row position of the fragment's list. */
    protected static View row(Fragment fragment, int position, int id) {
        return row(fragment.getView().findViewById(R.id.recyclerView), position, id);
    }

    /** The view with the id in row position of the activity's list. */
    protected static View row(Activity activity, int position, int id) {
        return row(activity.findViewById(R.id.recyclerView), position, id);
    }

    private static View row(RecyclerView list, int position, int id) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return id == 0 ? holder.itemView : holder.itemView.findViewById(id);
    }

    /** Opens the activity that the given one started last. */
    protected static Activity opened(Activity from) throws Exception {
        Activity next = Screens.next(from);
        Screens.run(1500);
        return next;
    }

    /** The shown view under root whose text is the given one, or null. */
    protected static View text(View root, String text) {
        if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = text(((android.view.ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static Intent detail(String newsId) {
        return new Intent(RuntimeEnvironment.getApplication(), GroundInfoActivity.class).putExtra("id", newsId);
    }
}
