/*
 * Main screen with a bottom navigation bar that switches between the home list tab and the mine
 * tab. Both tabs are added once to the same container and then hidden or shown, so each keeps its
 * state. A local "tokenerror" broadcast clears stored preferences and sends the user to login. The
 * install-permission result is passed on to whichever tab is visible, and the back key needs two
 * presses within two seconds to quit.
 */
package com.example.room;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.valnonix.home.R;
import com.valnonix.home.databinding.ActivityMainBinding;

import google.architecture.common.base.BaseActivity;
import google.architecture.common.util.Download.DownLoadAPPMananger;
import google.architecture.common.util.SpUtils;
import google.architecture.common.util.StatusBarUtils;
import google.architecture.common.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {
    /**
     * Index of the visible tab, 0 for home and 1 for mine; onActivityResult reads it.
     */
    private int position;
    private IndexFragment mIndexFragment;
    private MineFragment mMineFragment;
    private BroadcastReceiver broadcastReceiver;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    ActivityMainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initdata() adds the tabs' fragments anew, so those of an earlier instance are not restored
        // beside them.
        super.onCreate(null);
    }

    @Override
    public void initdata() {
        super.initdata();
        // The token-error receiver is registered here and unregistered in onDestroy.
        registerTokenErrorBroadcastReciver();
        binding = (ActivityMainBinding) mBinding;
        // Starts on the home tab and checks its menu item to match.
        setitem(0);
        binding.navigation.getMenu().getItem(0).setChecked(true);

        // Returning true for the two known items lets the bar mark them selected; any other item
        // is refused with false.
        binding.setOnNavigationItemSelectedListener(item -> {
            int itemId = item.getItemId();
            if (itemId == R.id.navigation_home) {
                setitem(0);
                return true;
            } else if (itemId == R.id.navigation_dashboard) {
                setitem(1);
                return true;
            }


            return false;
        });

        // The IDs must be in menu order, because clearToast pairs list index i with the i-th item
        // view.
        List<Integer> list = new ArrayList<>();
        list.add(R.id.navigation_home);
        list.add(R.id.navigation_dashboard);
        clearToast(binding.navigation, list);

    }

    /**
     * The receiver waits 1000 ms on the looper it was called on, then clears the stored
     * preferences and routes to the login page. RECEIVER_NOT_EXPORTED limits delivery to
     * broadcasts from this app.
     */
    private void registerTokenErrorBroadcastReciver() {
        IntentFilter intentf = new IntentFilter("tokenerror");
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction() != null && intent.getAction().equals("tokenerror")) {
                    new Handler(Looper.myLooper()).postDelayed(() -> {
                        SpUtils.clear();
                        tokenerror("/login/AcLogin");
                    }, 1000);
                }
            }
        };
        ContextCompat.registerReceiver(this, broadcastReceiver, intentf, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void initStatusBar() {
        StatusBarUtils.setTranslucentStatus(this);
        StatusBarUtils.setNotifyColor(this, true, true);
    }

    private Fragment currentFragment;

    /**
     * Creates each tab's fragment lazily, adds it if needed and makes it the visible one.
     */
    private void setitem(int position) {
        this.position = position;
        switch (position) {
            case 0:
                if (mIndexFragment == null) {
                    mIndexFragment = new IndexFragment();
                }
                addFragment(mIndexFragment);
                showFragment(mIndexFragment);
                break;

            case 1:
                if (mMineFragment == null) {
                    mMineFragment = new MineFragment();
                }
                addFragment(mMineFragment);
                showFragment(mMineFragment);
                break;
        }
    }

    private void addFragment(Fragment fragment) {
        // The isAdded check stops the same fragment from being added to the container twice when
        // the user switches back to a tab.
        if (!fragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().add(R.id.flContent, fragment)
                    .commit();
        }
    }

    private void showFragment(Fragment fragment) {
        // The previous tab is hidden, not removed, so its views and loaded data are kept.
        if (currentFragment != null && fragment != currentFragment) {
            getSupportFragmentManager().beginTransaction().hide(currentFragment)
                    .commit();
        }
        getSupportFragmentManager().beginTransaction().show(fragment)
                .commit();
        currentFragment = fragment;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The install permission flow; the visible tab owns the download manager for that
        // install.
        if (requestCode == DownLoadAPPMananger.REQUEST_INSTALL_PERMISSION) {
            // The result goes to the tab that was visible, since that tab's download manager
            // started the install.
            switch (position) {
                case 0:
                    mIndexFragment.installApp();
                    break;
                case 1:
                    mMineFragment.installApp();
                    break;
            }
        }
    }

    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back never reaches super here, so the default finish does not happen; exit decides
        // instead.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void exit() {
        // Example: a first press at 10000 ms shows the toast and records 10000. A second press at
        // 11500 is only 1500 ms later, which is not over 2000, so the app finishes and the process
        // exits.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            ToastUtils.showLongToast("再按一次退出程序");
            exitTime = System.currentTimeMillis();
        } else {
            finish();
            System.exit(0);
        }
    }

    /**
     * Takes the first child of the bar as the menu view holding one item view per menu entry. Each
     * item gets a long-click handler that returns true, which consumes the long press so the
     * default long-press behaviour does not run.
     */
    public void clearToast(BottomNavigationView navigationView, List<Integer> list) {
        ViewGroup menuView = (ViewGroup) navigationView.getChildAt(0);
        for (int i = 0; i < list.size(); i++) {
            View currentTitle = menuView.getChildAt(i).findViewById(list.get(i));
            currentTitle.setOnLongClickListener(view -> {
                return true;
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(broadcastReceiver);
    }

}
