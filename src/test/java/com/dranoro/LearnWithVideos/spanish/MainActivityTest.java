package com.dranoro.LearnWithVideos.spanish;

import static org.junit.Assert.assertEquals;

import android.widget.GridView;
import android.widget.TextView;

import com.dranoro.LearnWithVideos.spanish.BLL.BCategory;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.CountDownLatch;

public class MainActivityTest extends AppTest {

    private static String names(GridView grid) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            TextView name = (TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.txtName);
            names.append(name.getText()).append('|');
        }
        return names.toString();
    }

    @Test
    public void showsStoredCategoriesThenTheServers() throws Exception {
        answer = new CountDownLatch(1);
        startServer();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final GridView grid = (GridView) activity.findViewById(R.id.gridView);
        assertEquals("Watched videos|Today's videos|Greetings|Numbers|", names(grid));

        answer.countDown();
        waitFor(() -> grid.getAdapter().getCount() == 5);
        assertEquals("Watched videos|Today's videos|Greetings|Numbers|Food and drink|", names(grid));
        assertEquals("Food and drink", new BCategory(activity).getAll().get(4).getCategoryName());
    }
}
