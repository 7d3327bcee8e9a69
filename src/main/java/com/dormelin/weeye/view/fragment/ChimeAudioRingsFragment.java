/*
 * Fragment where the user picks the chime's ring sound and sets its volume. It follows the same
 * setup as the motion screen, but the adapter is built with mode 1, the seek bar listener is
 * tagged 2 and the posted task is tagged 7. showRings highlights the entry that matches the stored
 * ring URI, and the list is reloaded through the presenter on each resume.
 */
package com.dormelin.weeye.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.BaseFragment;
import com.dormelin.weeye.view.adapter.ChimeRingsAdapter;

import java.util.List;

import app.core.AppContext;
import app.callback11.DeviceManager;
import app.chime.ChimeRingsView;
import app.dispatch6.ChimePresenter;

/**
 * 铃声选择
 */
public class ChimeAudioRingsFragment extends BaseFragment implements ChimeRingsView
{


    public ChimeRingsAdapter adapter;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.sb_volume)
    public SeekBar seekBar;
    @BindView(R.id.percent)
    public TextView volume;

    public ChimePresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_chimesetting_ringsetting_rings, null);
        ButterKnife.bind(this, view);
        presenter = new ChimePresenter(ChimeAudioRingsFragment.this);
        // initArgs must run before the adapter receives the presenter, so the presenter already
        // holds the activity and the arguments when the rows use it.
        presenter.initArgs(getActivity(), getArguments());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ChimeRingsAdapter(presenter, 1);
        recyclerView.setAdapter(adapter);
        seekBar.setOnSeekBarChangeListener(new ChartSeekBarListener(ChimeAudioRingsFragment.this, 2));

        // This task is deferred through the seek bar's queue until view creation has finished.
        seekBar.post(new FragmentTaskRunnable(ChimeAudioRingsFragment.this, 7));
        return view;
    }


    @Override
    public void showRings(List ringsList) {
        adapter.setNewData(ringsList);

            // The list is matched against the stored ring URI here, which is where this screen
            // differs from the motion screen's motion URI.
            adapter.selectByUrl(DeviceManager.getInstance().deviceParams.getChimeRingUri());

    }

    @Override
    public void showDone() {
        showToast(R.string.toast_change_success);
    }

    @Override
    public void showError() {
        showToast(R.string.toast_fail);
    }


    @Override
    public void onResume() {
        super.onResume();
        // The ring list is refreshed on every resume, and the result comes back through showRings.
        presenter.loadRingList();
    }

    @Override
    @OnClick({R.id.voice_min, R.id.voice_max})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.voice_min:
                seekBar.setProgress(0);
                break;
            case R.id.voice_max:
                seekBar.setProgress(100);
                break;
        }
        // After a button tap the progress goes straight to presenter.setSnoozeInterval and skips
        // the seek bar listener. For example, voice_min sends 0.
        presenter.setSnoozeInterval(seekBar.getProgress());
    }

}
