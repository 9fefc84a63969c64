/*
 * Shows a video player that starts playing the URL passed in by start at once, and slides in and
 * out from the top. Back is offered to Jzvd first, and pausing releases every Jzvd player.
 */
package com.evvitix.android.ui.mine.settings

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import cn.jzvd.Jzvd
import com.evvitix.android.R
import com.evvitix.android.widget.custom.MyVideo

class PlayNewVideoActivity : Activity() {
    private lateinit var videoView: MyVideo
    private lateinit var closeImg: ImageView
    override fun finish() {
        super.finish()
        // Exit animation pairs with the open animation set in start.
        overridePendingTransition(R.anim.activity_close_from_top, R.anim.activity_close_out_top)
    }

    override fun onBackPressed() {
        // Jzvd.backPress returns true when the player handled the back press itself, so the
        // activity stays open.
        if (Jzvd.backPress()) {
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_trailervideo)
        val intent = intent
        val bundle = intent.extras
        // Throws if launched without a String "url" extra, so open this screen through start.
        val url = bundle!!.get("url") as String
        closeImg = findViewById<ImageView>(R.id.closeImg)
        videoView = findViewById<MyVideo>(R.id.videoView)
        videoView.setPath(url)
        closeImg.setOnClickListener(CloseClickListener(this))
        videoView.setUp(url, "", 0)
        videoView.startVideo()
    }

    override fun onPause() {
        super.onPause()
        Jzvd.releaseAllVideos()
    }

    override fun onStart() {
        super.onStart()
        val p = window.attributes
        // Resets the window to fully opaque each time the activity becomes visible.
        p.alpha = 1.0f
        window.attributes = p
    }

    companion object {
        fun start(context: Activity, url: String) {
            val intent = Intent(context, PlayNewVideoActivity::class.java)
            intent.putExtra("url", url)
            context.startActivity(intent)
            context.overridePendingTransition(R.anim.activity_open_from_top, R.anim.activity_open_out_top)
        }
    }
}
