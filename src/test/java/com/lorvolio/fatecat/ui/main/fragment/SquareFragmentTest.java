package com.lorvolio.fatecat.ui.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.app.AiShareApplication;
import com.lorvolio.fatecat.data.entity.SearchKey;
import com.lorvolio.fatecat.ui.main.MainPageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import launch.Screens;
import standin.backend.BackendServer;
import standin.backend.User;

/** Job 26: the older square lists works, and a search finds them and is kept in the history. */
@RunWith(RobolectricTestRunner.class)
public class SquareFragmentTest {
    private final BackendServer backend = new BackendServer();

    @Before
    public void startBackend() throws Exception {
        String base = backend.start();
        User author;
        synchronized (backend.store()) {
            author = backend.store().userFor("another-device", null);
        }
        synchronized (backend.store()) {
            backend.works.addVideo("1", author.uid, "海边的日落", base + "/files/splash.png", base + "/files/splash.png", 5);
            backend.works.addVideo("2", author.uid, "城市夜景", base + "/files/splash.png", base + "/files/splash.png", 5);
        }
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    private static Activity openSquare() throws Exception {
        Activity main = Screens.start(new Intent(RuntimeEnvironment.getApplication(), MainPageActivity.class));
        Screens.run(1000);
        Screens.tab(main, "作品").performClick();
        Screens.run(1500);
        return main;
    }

    @Test
    public void listsWorksAndKeepsWhatWasSearched() throws Exception {
        Activity main = openSquare();
        RecyclerView square = main.findViewById(R.id.home_square_rv);
        assertEquals(2, square.getAdapter().getItemCount());

        main.findViewById(R.id.square_ll_search).performClick();
        Screens.run(1000);
        EditText search = main.findViewById(R.id.search_index_et_search);
        search.setText("日落");
        Screens.run(1000);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.run(1500);
        RecyclerView results = main.findViewById(R.id.search_res_rv);
        assertEquals(1, results.getAdapter().getItemCount());
        List<SearchKey> kept = AiShareApplication.getAiShareAppInstance().getDaoSession().getSearchKeyDao().loadAll();
        assertEquals("日落", kept.get(kept.size() - 1).getKeyword());

        // the next start shows the kept word among the search history
        main.finish();
        Activity again = openSquare();
        again.findViewById(R.id.square_ll_search).performClick();
        Screens.run(1500);
        assertTrue(Screens.texts(again).toString(), Screens.texts(again).contains("日落"));
    }
}
