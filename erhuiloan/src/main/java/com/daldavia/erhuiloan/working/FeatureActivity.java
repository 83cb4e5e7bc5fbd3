/*
 * Hosts one fragment chosen at run time. The launching intent supplies a title and a class name;
 * that class is created reflectively and added into the FeatureMain container. ButterKnife binds
 * the title views before they are used, and the back arrow closes the activity.
 */
package com.daldavia.erhuiloan.working;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daldavia.erhuiloan.R;
import com.evdelin.basetools.application.BaseApplication;

public class FeatureActivity extends AppCompatActivity {

    @BindView(R.id.title_has_back)
    ImageView titleHasBack;
    @BindView(R.id.title_has_title)
    TextView titleHasTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feature);
        ButterKnife.bind(this);
        // Requires the intent to carry extras, since this line sits outside the try.
        titleHasTitle.setText(getIntent().getExtras().getString("title"));
        try {
            // The code extra must name a support Fragment class with a public no-argument
            // constructor; any failure is caught below and leaves the container empty.
            Fragment fragment = (Fragment) Class.forName(getIntent().getExtras().getString("code")).newInstance();
            BaseApplication.setAcInstance(this);
            getSupportFragmentManager().beginTransaction().add(R.id.FeatureMain, fragment).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @OnClick(R.id.title_has_back)
    public void onViewClicked() {
        finish();
    }
}
