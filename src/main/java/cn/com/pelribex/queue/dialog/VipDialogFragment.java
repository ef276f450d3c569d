/*
 * Dialog showing one member's profile. onCreateView binds the views, reads the member id from the
 * "id" argument and loads that member through the Room DAO. It then fills in the title, the name
 * with a courtesy suffix, the phone, avatar, card type and label tags, and onDestroyView releases
 * the bindings.
 */
package cn.com.pelribex.queue.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;

import cn.com.pelribex.queue.R;
import cn.com.pelribex.queue.beans.MemberBean;
import cn.com.pelribex.queue.model.room.AppDataBase;
import cn.com.pelribex.queue.view.KeywordsFlowView;

import de.hdodenhof.circleimageview.CircleImageView;

public class VipDialogFragment  extends BaseDialogFragment {
    public static final int defaultType = 0;
    Unbinder unbinder;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_vip)
    TextView tvVip;
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R.id.keywordsFlowView)
    KeywordsFlowView keywordsFlowView;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.view_line)
    View viewLine;

    private String memberId;
    private MemberBean member;
    private String[] labels;

    /**
     * Returns true for the base class's cancelable hook.
     */
    @Override
    public boolean shouldBeCancelable() {
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_vip, container, false);

        unbinder = ButterKnife.bind(this, view);
        // The arguments must hold an "id" for which queryMember returns a row, since the member's
        // fields are then read with no null check.
        memberId = getArguments().getString("id");
        member =AppDataBase.getInstance().queueMemberDao().queryMember(memberId);
        ivClose.setOnClickListener(new VipDialogCloseListener(this));
        tvTitle.setText("会员资料");
        String sex = member.getSex();
        String name = member.getNickname();
        // Sex 男 appends 先生 and 女 appends 女士, so nickname X becomes X先生 or X女士; any other value
        // keeps the bare nickname.
        if ("男".equals(sex)) name += "先生";
        else if ("女".equals(sex)) name += "女士";
        tvName.setText(name);
        tvPhoneNum.setText(member.getMobile());
        // The avatar is loaded with Glide only when a head image value is present; otherwise the
        // layout's default stays.
        if (!TextUtils.isEmpty(member.getHeadimg()))
            Glide.with(this).load(member.getHeadimg()).into(ivHead);
        tvVip.setText(member.getCardtype());
        // An empty label hides the tag view and its line. Otherwise the label is split on commas,
        // so "a,b" gives two tags, and the tags are passed to showKeywords with 1 and then with 2.
        if (TextUtils.isEmpty(member.getLabel())){
            keywordsFlowView.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        }
        else {
            labels = member.getLabel().split(",");
            keywordsFlowView.setAnimationEnabled(true);
            keywordsFlowView.showKeywords(labels, 1);
            keywordsFlowView.showKeywords(labels, 2);
        }

        return view;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

}
