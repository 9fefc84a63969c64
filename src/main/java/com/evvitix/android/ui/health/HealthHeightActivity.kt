/*
 * Third onboarding step: height is chosen on a RulerView, whose value callback shows it in
 * centimetres and writes it to the HealthEditInfoBean received as JSON, which next passes to the
 * weight step. Two one-shot global layout listeners wait until the views are measured. One sets
 * the ruler's middle-line padding from the figure image's width, and the other sets the starting
 * value. The figure image is picked from the bean's sex.
 */
package com.evvitix.android.ui.health

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewTreeObserver
import app.toolbar.title.TitleBar
import com.evvitix.android.R
import com.evvitix.android.base.AndiosBaseActivity
import com.evvitix.android.binding.HealthHeightBinding
import com.evvitix.android.model.HealthEditInfoBean
import com.evvitix.android.utils.GsonUtils
import com.evvitix.android.utils.Logger
import com.evvitix.android.widget.RulerView

/**
 * desc: 填写信息界面
 * 填写身高
 */
class HealthHeightActivity : AndiosBaseActivity<HealthHeightBinding>(),
    RulerView.OnValueChangeListener {
    private lateinit var healthEditInfoBean: HealthEditInfoBean
    override fun getLayoutId(): Int {
        return R.layout.activity_health_height
    }

    override fun initViews() {
        TitleBar(this).setTitle(getString(R.string.new_owner_setup) + " 3/6")
        if (intent.extras!!.get("HEALTH_EXTRA") != null) {
            healthEditInfoBean = GsonUtils.fromJson(
                intent.extras!!["HEALTH_EXTRA"] as String,
                HealthEditInfoBean::class.java
            )
        }
        dataBinding.heightRuler.setOnValueChangeListener(this)
        dataBinding.rulerLayout.setLayerType(View.LAYER_TYPE_SOFTWARE,null)
        dataBinding.sb.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                //具体的宽、高
                dataBinding.sb.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // The padding is the image's measured width plus 32 line spaces, so it can only be
                // computed once sb has been laid out.
                dataBinding.heightRuler.setMiddleLinePadding(dataBinding.sb.width + 32f * dataBinding.heightRuler.lineSpace )
            }
        })

        dataBinding.nextBtn.setOnClickListener {
            HealthEventTracker.EventSender.send(
                3,
                Triple("content", HealthEventTracker.ParamsSender.build("next"), null)
            )
            HealthWeightActivity.start(this,healthEditInfoBean)
        }
        dataBinding.heightRuler.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                //具体的宽、高
                dataBinding.heightRuler.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // The start value is the saved mUserInfo.height; if that is 0, it is 158 for sex 2
                // and 168 otherwise.
                if (mUserInfo.height != 0) {
                    dataBinding.heightRuler.setSelectedValue(mUserInfo.height)
                } else {
                    if (mUserInfo.sex == 2) {
                        dataBinding.heightRuler.setSelectedValue(158)
                    } else {
                        dataBinding.heightRuler.setSelectedValue(168)
                    }
                }
            }
        })
        //按性别设置图片
        if (healthEditInfoBean.sex == 1) {
            // Sex values other than 1 and 2 set no image here.
            dataBinding.sb.setImageResource(R.mipmap.man)
        } else if (healthEditInfoBean.sex == 2) {
            dataBinding.sb.setImageResource(R.mipmap.wommen)
        }
    }

    /**
     * The shown height is the ruler value minus the rounded number of line spaces in a quarter of
     * the ruler's height; e.g. a ruler height of 800 and a lineSpace of 10 give 20, so a value of
     * 188 shows 168cm.
     */
    override fun onValueChange(view: RulerView, value: Float) {
        Logger.log("rogue","value="+value)
        val top = value - Math.round((dataBinding.heightRuler.height/4.0f) / dataBinding.heightRuler.lineSpace)
        dataBinding.tallTv.text = "${top.toInt()}cm"
        // Only the bean is updated here; mUserInfo.height is not written.
        healthEditInfoBean.height = top.toInt()
    }
    companion object{
        fun start(
            content: Context,
            healthEditInfoBean: HealthEditInfoBean
        ) {
            val intent = Intent(content, HealthHeightActivity::class.java)
            intent.putExtra("HEALTH_EXTRA", GsonUtils.toJson(healthEditInfoBean))
            // Passes the bean as JSON under HEALTH_EXTRA.
            content.startActivity(intent)
        }
    }
}
