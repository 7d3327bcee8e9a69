/*
 * Fragment where the user picks the chime sound played on motion and sets its volume. onCreateView
 * binds the views, creates a ChimePresenter fed with the host activity and the fragment arguments,
 * fills the RecyclerView with a ChimeRingsAdapter built with mode 2, and hooks the seek bar to a
 * ChartSeekBarListener tagged 1. Each onResume asks the presenter for the ring list, which comes
 * back through showRings. The presenter exists only after onCreateView has run, and onResume
 * depends on it.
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

public class ChimeAudioMotionFragment extends BaseFragment implements ChimeRingsView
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
        // Because the view is inflated with a null parent, the layout params on the XML root are
        // not resolved against the container.
        View view = inflater.inflate(R.layout.activity_chimesetting_ringsetting_rings, null);
        ButterKnife.bind(this, view);
        presenter = new ChimePresenter(ChimeAudioMotionFragment.this);
        presenter.initArgs(getActivity(), getArguments());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ChimeRingsAdapter(presenter, 2);
        recyclerView.setAdapter(adapter);
        seekBar.setOnSeekBarChangeListener(new ChartSeekBarListener(ChimeAudioMotionFragment.this, 1));
        // post queues the task on the seek bar's message queue, so it runs after the current
        // layout pass and not during view creation.
        seekBar.post(new FragmentTaskRunnable(ChimeAudioMotionFragment.this, 6));
        return view;
    }


    @Override
    public void showRings(List ringsList) {
        // The list is replaced before selectByUrl runs, so the selection is matched against the
        // new data.
        adapter.setNewData(ringsList);
        // The stored motion URI picks the highlighted entry. It is read from the DeviceManager
        // singleton on every refresh.
        adapter.selectByUrl(DeviceManager.getInstance().deviceParams.getChimeMotionUri());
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
        // The list is reloaded on every resume, so a change made elsewhere shows up when the user
        // comes back to this screen.
        presenter.loadRingList();
    }

    @Override
    @OnClick({R.id.voice_min, R.id.voice_max})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.voice_min:
                // Tapping the min or max button jumps the seek bar to an end of its range. For
                // example, voice_max sets the progress to 100.
                seekBar.setProgress(0);
                break;
            case R.id.voice_max:
                seekBar.setProgress(100);
                break;
        }
        // A fresh listener with the same tag 1 is created and given onStopTrackingTouch, so a
        // button tap goes down the same path as releasing a drag at 0 or 100.
        new ChartSeekBarListener(ChimeAudioMotionFragment.this, 1).onStopTrackingTouch(seekBar);
    }

}
