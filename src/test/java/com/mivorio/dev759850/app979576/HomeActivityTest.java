package com.mivorio.dev759850.app979576;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void gridShowsSections() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView recyclerView = activity.findViewById(R.id.recycler_view);
        assertEquals(11, recyclerView.getAdapter().getItemCount());
    }
}
