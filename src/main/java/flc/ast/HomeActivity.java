/*
 * Home screen that swaps a PlayFragment or a FormatFragment into its container as the user
 * switches between its two tabs.
 */
package flc.ast;

import com.google.android.material.tabs.TabLayout;

import flc.ast.databinding.ActivityHomeBinding;
import flc.ast.fragment.FormatFragment;
import flc.ast.fragment.PlayFragment;

import gzhj.tmys.andy.R;

/**
 * Launcher: the Play and Format tabs, Play first.
 */
public class HomeActivity extends BaseAc<ActivityHomeBinding> {

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        // The listener is registered before any tab exists because TabLayout selects the first tab
        // added. That selection fires onTabSelected and puts PlayFragment in place at launch.
        mDataBinding.tlHome.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each selection builds a new fragment and replaces whatever flHome holds.
                // Position 0 gives Play; any other position gives Format.
                getSupportFragmentManager().beginTransaction().replace(R.id.flHome,
                    tab.getPosition() == 0 ? new PlayFragment() : new FormatFragment()).commit();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        mDataBinding.tlHome.addTab(mDataBinding.tlHome.newTab().setText(R.string.tab_play));
        mDataBinding.tlHome.addTab(mDataBinding.tlHome.newTab().setText(R.string.tab_format));
    }

    @Override
    public void initData() {

    }
}
