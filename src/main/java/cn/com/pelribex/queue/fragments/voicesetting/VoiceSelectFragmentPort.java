/*
 * Screen with two vertical item lists, two toggle icons and a numeric speed field, all wired in
 * onCreateView once ButterKnife has bound the views. Choosing an item in either list passes the
 * item's b value to n and then plays a sample phrase through b_2.a(). The icons flip only when the
 * n call given their new state returns true. Each non-empty speed edit is parsed to an int and
 * passed to both n and b_2.a().
 */
package cn.com.pelribex.queue.fragments.voicesetting;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.pelribex.queue.R;
import cn.com.pelribex.queue.fragments.BaseFragment;
import cn.com.pelribex.queue.i.n;
import cn.com.pelribex.queue.push.voice.VoiceBean;
import cn.com.pelribex.queue.push.voice.b_2;

public class VoiceSelectFragmentPort extends BaseFragment {

    @BindView(R.id.rv_offline)
    RecyclerView rvOffline;
    @BindView(R.id.rv_online)
    RecyclerView rvOnline;
    @BindView(R.id.iv_custom)
    ImageView ivCustom;
    @BindView(R.id.iv_warn)
    ImageView ivWarn;
    @BindView(R.id.et_speak_speed)
    EditText etSpeed;
    private Unbinder unbinder;

    public static VoiceSelectFragmentPort newInstance() {
        return new VoiceSelectFragmentPort();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_voice_select, container, false);
        // Binding must come before the setup calls below, because they use the bound fields, which
        // stay null until ButterKnife assigns them.
        unbinder = ButterKnife.bind(this, view);
        setupRecyclerViews();
        setupAdapters();
        return view;
    }

    private void setupRecyclerViews(){
        // Each list gets its own LinearLayoutManager because a layout manager can be attached to
        // only one RecyclerView at a time.
        LinearLayoutManager lm = new LinearLayoutManager(getActivity());
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        rvOffline.setLayoutManager(lm);

        lm = new LinearLayoutManager(getActivity());
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        rvOnline.setLayoutManager(lm);
    }

    private void setupAdapters(){
        // Both adapters come from c_2 factories and take the same c_2.c_3 callback type; they
        // differ only in the n call made with the chosen item and the flag given to speak.
        c_2.a_2 onLineAdapter = c_2.a(getActivity());
        rvOnline.setAdapter(onLineAdapter);
        onLineAdapter.a(new c_2.c_3() {
            @Override
            public void a(c_2.d item) {
                n.o(getActivity(), item.b);
                speak(false);
            }
        });

        c_2.a_2 offLineAdapter = c_2.b(getActivity());
        rvOffline.setAdapter(offLineAdapter);
        offLineAdapter.a(new c_2.c_3() {
            @Override
            public void a(c_2.d item) {
                n.e(item.b);
                speak(true);
            }
        });

        // The controls are filled before any listener is attached, so these initial values do not
        // trigger the handlers.
        ivCustom.setSelected(n.R());
        ivWarn.setSelected(n.aj());
        // Concatenating with "" makes a String; passing the int straight to setText would be read
        // as a string resource id.
        etSpeed.setText("" + n.ak());
        etSpeed.addTextChangedListener(new cn.com.pelribex.queue.e.a_2() {
            @Override
            public void afterTextChanged(Editable s) {
                String speed = s.toString();
                // Empty text is skipped, so clearing the field keeps the last applied speed;
                // typing "5" passes 5 to n.i and "5" to b_2.a().b.
                if(!TextUtils.isEmpty(speed)) {
                    n.i(Integer.parseInt(speed));
                    b_2.a().b(speed);
                    b_2.a().a(d_3);
                }
            }
        });
    }

    // Plays a sample phrase; after an offline sample the online voice settings are restored
    private void speak(boolean isOffline){
        // Both branches pass n.E() to c; only the value given to a differs, n.E() for offline and
        // n.d(getActivity()) otherwise.
        if(isOffline){
            b_2.a().a(n.E());
            b_2.a().c(n.E());
        } else {
            b_2.a().a(n.d(getActivity()));
            b_2.a().c(n.E());
        }

        // The sample is queued after the a and c calls above, so it plays with the values just
        // set.
        b_2.a().a(new VoiceBean("欢迎使用百度语音"));

        if(isOffline){
            // The Handler uses the calling thread's looper, here the UI thread, and after 2000 ms
            // repeats the online branch's pair of calls.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    b_2.a().a(n.d(getActivity()));
                    b_2.a().c(n.E());
                }
            }, 2000);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields and click listeners; a second unbind on the same binding throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @OnClick({R.id.iv_custom, R.id.iv_warn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_custom:
                // The icon follows only when n.d returns true, so on false it keeps its old state.
                if(n.d(!ivCustom.isSelected())){
                    ivCustom.setSelected(!ivCustom.isSelected());
                }
                break;
            case R.id.iv_warn:
                if(n.l(!ivWarn.isSelected())){
                    ivWarn.setSelected(!ivWarn.isSelected());
                }
                break;
            default:
                break;
        }
    }
}
