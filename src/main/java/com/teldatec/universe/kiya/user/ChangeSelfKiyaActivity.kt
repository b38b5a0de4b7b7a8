/*
 * Screen for editing the user's self-introduction. initView fills the input with the "self" extra,
 * and the confirm listener compares the trimmed input with that value. Empty input shows a toast
 * and closes without saving. Unchanged text just closes. Otherwise it sends an update with only
 * intro set and returns the new text as extra "self" with result code 222. initView must run
 * before initListener, because the listener dereferences the fields that initView sets.
 */
package com.teldatec.universe.kiya.user

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.databinding.ViewDataBinding

import com.hjq.toast.ToastUtils
import com.teldatec.universe.basic.BaseKiyaActivity
import com.teldatec.universe.basic.entity.UserInfoKiyaParams
import com.teldatec.universe.kiya.R
import com.teldatec.universe.net.NetRequestKiyaUtils

/**
 * 编辑签名
 */
class ChangeSelfKiyaActivity : BaseKiyaActivity<ViewDataBinding>() {

    @JvmField
    var tvAffirm: TextView? = null

    @JvmField
    var strIntro: String? = null

    @JvmField
    var editText: EditText? = null
    /**
     * Returns 0 because onCreate sets the layout directly with setContentView.
     */
    override fun getLayoutId(): Int {
        return 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aa)
        initView()
        initListener()
    }

    fun initView() {
        setStatusConstraintLayoutKiya(this, findViewById(R.id.a8l))
        setTransparencyStatusBarKiya()
        tvAffirm = findViewById(R.id.a3k)
        strIntro = intent!!.getStringExtra("self")
        editText = findViewById(R.id.mt)
        editText!!.setText(strIntro)
    }

    fun initListener() {
        tvAffirm!!.setOnClickListener {
            // The trim drops every char at or below a space, so "  hi " becomes "hi" and
            // whitespace-only input counts as empty.
            val content = editText!!.text.toString().trim { it <= ' ' }
            if (TextUtils.isEmpty(content)) {
                ToastUtils.show(getString(R.string.ik))
                finish()
                return@setOnClickListener
            }
            if (TextUtils.equals(content, strIntro)) {
                finish()
            } else {
                val userInfoKiyaParams = UserInfoKiyaParams()
                userInfoKiyaParams.intro = content
                ToastUtils.show(getString(R.string.ij))
                // The update request is not awaited; the result and the finish happen whatever its
                // outcome.
                NetRequestKiyaUtils.getInstance().upDateUserInfo(userInfoKiyaParams)
                val intent = Intent()
                intent.putExtra("self", content)
                setResult(222, intent)
                finish()
            }
        }
        findViewById<View>(R.id.q0).setOnClickListener { finish() }
    }
}
