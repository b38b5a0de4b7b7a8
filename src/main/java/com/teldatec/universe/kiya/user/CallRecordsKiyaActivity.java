/*
 * Screen that shows the call-record fragment under a transparent status bar, with a back button
 * that closes the screen.
 */
package com.teldatec.universe.kiya.user;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.teldatec.universe.basic.BaseKiyaActivity;
import com.teldatec.universe.kiya.R;
import com.teldatec.universe.kiya.chatkiya.CallRecordKiyaFragment;

public class CallRecordsKiyaActivity extends BaseKiyaActivity {
    @Override
    public int getLayoutId() {
        // Returns 0 because the layout is set directly with setContentView in onCreate.
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.a8);
        setTransparencyStatusBarKiya();
        setStatusLinearLayoutKiya(this,findViewById(R.id.a8l));
        FragmentManager fragmentManager = getSupportFragmentManager();

        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            Fragment mFragment = new CallRecordKiyaFragment();
            // The call record list is hosted in container R.id.nl, added on first creation only.
            ft.add(R.id.nl, mFragment);
            ft.commit();
        }
        findViewById(R.id.pz).setOnClickListener(v -> finish());
    }
}
