/*
 * Runs a heart-rate screen with two swipeable pages: one measures through the phone camera, the
 * other through a blood-pressure cuff reached over Bluetooth. In camera mode,
 * startPhoneMeasurement adds a SurfaceView whose callback opens the camera with the torch on.
 * previewCallback reduces each frame to one value, counts dips below the recent mean as beats, and
 * every 3 s turns them into a rate that recordSample collects until it uploads an average and
 * stops. In cuff mode the saved device gets an Open command, readings arrive as events handed to
 * DeviceCallback, and a 3-minute timeout stops the measurement. In both modes a 10 ms Timer posts
 * to a main-thread Handler that scrolls the line chart. The modes share measuring, sampleCount,
 * lastPostedRate and soundEnabled, which is true only in camera mode and so also picks the stop
 * path.
 */
package com.evvitix.android.ui.health.heartRate

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.hardware.Camera
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.os.PowerManager
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.evvitix.android.R
import com.evvitix.android.api.ApiRequests
import com.evvitix.android.api.BaseCallback
import com.evvitix.android.model.MyChallenteBean
import com.evvitix.android.base.BaseFragment
import com.evvitix.android.base.EmptyDrmSessionListener
import com.evvitix.android.base.EventMessage
import com.evvitix.android.base.EventType
import com.evvitix.android.base.MyApp
import com.evvitix.android.databinding.ThreeTextItemBinding
import com.evvitix.android.databinding.AbstractTripleTextBinding
import com.evvitix.android.databinding.WebPageBinding
import com.evvitix.android.model.BluetoothCallbackEventBusTransmit
import com.evvitix.android.utils.AppDataCache
import com.evvitix.android.utils.BluetoothEventDispatcher
import com.evvitix.android.ui.health.heartRate.CuffFragment.CuffListener
import bluetooth.command.ValueCommand
import app.bluetooth.util.AdvertiseData
import app.bluetooth.manager.BleDeviceClient
import app.bluetooth.manager.WenBluetoothManager
import app.bluetooth.device.DeviceInfo
import org.achartengine.ChartFactory
import org.achartengine.GraphicalView
import org.achartengine.chart.PointStyle
import org.achartengine.model.XYMultipleSeriesDataset
import org.achartengine.model.XYSeries
import org.achartengine.renderer.XYMultipleSeriesRenderer
import org.achartengine.renderer.XYSeriesRenderer
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.IOException
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicBoolean

class HeartRateFragment2 : BaseFragment() {

    /**
     * Static factories plus pass-through accessors, so helper classes such as DeviceCallback and
     * HistoryClickListener can read and change this fragment's private measurement state and call
     * its private steps.
     */
    companion object {
        /**
         * Both create and newInstance return a new fragment with no arguments.
         */
        fun create() = HeartRateFragment2()

        @JvmStatic
        fun newInstance() = HeartRateFragment2()

        // Accessors for DeviceCallback, HeartRateUpdateRunnable and HistoryClickListener.
        @JvmStatic fun getFragmentContext(f: HeartRateFragment2): Context = f.mContext
        @JvmStatic fun getDeviceModel(f: HeartRateFragment2): DeviceInfo? = f.deviceModel
        @JvmStatic fun setDeviceModel(f: HeartRateFragment2, device: DeviceInfo?) { f.deviceModel = device }
        @JvmStatic fun getSampleCount(f: HeartRateFragment2): Int = f.sampleCount
        @JvmStatic fun setSampleCount(f: HeartRateFragment2, count: Int) { f.sampleCount = count }
        @JvmStatic fun setPlotScale(f: HeartRateFragment2, scale: Double) { f.plotScale = scale }
        @JvmStatic fun setElapsedFrames(f: HeartRateFragment2, frames: Int) { f.elapsedFrames = frames }
        @JvmStatic fun isMeasuring(f: HeartRateFragment2): Boolean = f.measuring
        @JvmStatic fun getCurrentRate(f: HeartRateFragment2): Int = f.displayRate
        @JvmStatic fun setCurrentRate(f: HeartRateFragment2, rate: Int) { f.displayRate = rate }
        @JvmStatic fun triggerRepeatHandler(f: HeartRateFragment2, stop: Boolean) = f.updateRepeatHandler(stop)
        @JvmStatic fun triggerShowRate(f: HeartRateFragment2, rate: Int, hideIt: Boolean) = f.showRate(rate, hideIt)
        @JvmStatic fun triggerRecordSample(f: HeartRateFragment2, rate: Int) = f.recordSample(rate)

        // Accessors for the timer, preview and record-list helper classes.
        @JvmStatic fun getBinding(f: HeartRateFragment2): WebPageBinding = f.binding
        @JvmStatic fun getCamera(f: HeartRateFragment2): Camera? = f.camera
        @JvmStatic fun getPreviewCallback(f: HeartRateFragment2): Camera.PreviewCallback = f.previewCallback
        @JvmStatic fun getSurfaceHolder(f: HeartRateFragment2): SurfaceHolder? = f.surfaceHolder
        @JvmStatic fun getRepeatHandler(f: HeartRateFragment2): Handler? = f.repeatHandler
        @JvmStatic fun setRepeatHandler(f: HeartRateFragment2, handler: Handler?) { f.repeatHandler = handler }
        @JvmStatic fun getTickCount(f: HeartRateFragment2): Int = f.tickCount
        @JvmStatic fun setTickCount(f: HeartRateFragment2, count: Int) { f.tickCount = count }
        @JvmStatic fun getPostDelay(f: HeartRateFragment2): Int = f.postDelay
        @JvmStatic fun isSoundEnabled(f: HeartRateFragment2): Boolean = f.soundEnabled
        @JvmStatic fun setLastPostedRate(f: HeartRateFragment2, rate: Int) { f.lastPostedRate = rate }
        @JvmStatic fun processMessage(f: HeartRateFragment2) = f.plotNextSample()
        @JvmStatic fun selectPreviewSize(f: HeartRateFragment2, width: Int, height: Int, parameters: Camera.Parameters): Camera.Size? =
            f.findSmallestPreviewSize(width, height, parameters)
        @JvmStatic fun triggerHandleStop(f: HeartRateFragment2, isPhone: Boolean, shouldStop: Boolean) = f.handleStop(isPhone, shouldStop)
        @JvmStatic fun triggerNoRecord(f: HeartRateFragment2) = f.showNoRecord()
    }

    /**
     * Created in startPhoneMeasurement and cleared on stop; the creation of its surface is what
     * opens the camera through surfaceCallback.
     */
    private var surfaceView: SurfaceView? = null
    private var surfaceHolder: SurfaceHolder? = null
    /**
     * Opened in surfaceCallback.surfaceCreated, then released and nulled by stopMeasurement or
     * handleStop; null while no preview runs.
     */
    private var camera: Camera? = null
    /**
     * Created in initChart, acquired once per camera measurement and released by the camera stop
     * paths, keeping the screen on during the measurement.
     */
    private lateinit var wakeLock: PowerManager.WakeLock
    /**
     * Beats counted since lastSampleTime; raised once per change to RED in previewCallback and
     * zeroed each time a rate is computed.
     */
    private var pulseRate = 0
    /**
     * Most recent averaged rate; the stop paths show it when it is non-zero and show the empty
     * state when it is 0.
     */
    private var lastPostedRate = 0
    /**
     * Next write slot in history, wrapping back to 0 after historySize writes.
     */
    private var rateCounter = 0
    /**
     * Mean of the non-zero history entries, taken before the current frame is stored; each frame
     * is compared against it.
     */
    private var pulseScale = 0.0
    /**
     * Start of the current rate window in milliseconds; 0 means unset, so the next frame opens a
     * new window.
     */
    private var lastSampleTime = 0L
    /**
     * True while a camera or cuff measurement runs; recordSample, updateRepeatHandler and
     * repeatTask do nothing while it is false.
     */
    internal var measuring = false
    /**
     * Rate in beats per minute, averaged over the filled slots of beats.
     */
    private var displayRate = 0
    /**
     * Counted recordSample calls in this measurement; it decides the warm-up phase and the end,
     * and picks the beats slot.
     */
    private var sampleCount = 0
    /**
     * Page 0 of the pager; showRate, showNoRecord and recordSample change views in its binding
     * directly.
     */
    lateinit var phoneHeartFragment: HeartRateFragment
    lateinit var cuffeHeartFragment: CuffFragment//血压仪
    private var measurementManager: WenBluetoothManager? = null
    var deviceConnection: BleDeviceClient? = null
    /**
     * Set at the end of onCreateView, so setUserVisibleHint touches no views before they exist.
     */
    private var viewCreated = false
    /**
     * Integer mean of rateSamples, recomputed by recordSample on each counted call after warm-up.
     */
    var averageRate = 0
    /**
     * Holds the 3-minute cuff timeout; stopCuffMeasurement and the cuff branch of handleStop clear
     * it, and onDestroy removes its callbacks.
     */
    private var timeoutHandler: Handler? = null


    internal lateinit var binding: WebPageBinding

    /**
     * adapter
     */
    private lateinit var pagerAdapter: HeartRatePagerAdapter
    /**
     * Non-null only while repeatTask is scheduled; updateRepeatHandler relies on this to avoid
     * posting the task twice.
     */
    private var repeatHandler: Handler? = null
    private lateinit var mContext: Context
    private var timerTask: TimerTask? = null
    /**
     * Runs of repeatTask since it was posted; reset to 0 when updateRepeatHandler stops it.
     */
    private var tickCount = 0
    /**
     * Preview frames processed in this measurement; plotNextSample draws the pulse shape on beats
     * only once this reaches 200.
     */
    private var elapsedFrames = 0

    /**
     * 设备信息
     */
    private var deviceModel: DeviceInfo? = null
    /**
     * Index into waveform of the next value to plot, from 0 to 20; set back to 0 when the shape
     * restarts.
     */
    private var plotIndex = 0
    /**
     * Main-thread Handler created in initChart; the timer task posts to it so chart updates run on
     * the UI thread.
     */
    private lateinit var handler: Handler


    /**
     * The single chart series; plotNextSample rebuilds it on every tick.
     */
    private lateinit var series: XYSeries
    private lateinit var mDataset: XYMultipleSeriesDataset
    private lateinit var chart: GraphicalView
    private lateinit var renderer: XYMultipleSeriesRenderer
    private var currentY = 0.0

    /**
     * Pager pages in position order: camera first, cuff second.
     */
    private val fragments = ArrayList<Fragment>()
    /**
     * Replaced by createTimer before each schedule, because a cancelled java.util.Timer accepts no
     * new tasks.
     */
    private var timer = Timer()
    /**
     * Stays at 1.0 in the steady state; previewCallback sets 0.0 on each beat, and plotNextSample
     * reacts once and sets it back to 1.0.
     */
    private var plotScale = 1.0
    private val seriesName: String = "pulse"
    private var xIndex = -1
    /**
     * Scratch copies of the series points; the size 300 matches the chart's x range and the point
     * cap in plotNextSample.
     */
    private var xValues = IntArray(300)
    private var yValues = IntArray(300)

    //波形控制
    private var waveform = intArrayOf(9, 10, 11, 12, 13, 14, 13, 12, 11, 10, 9, 8, 7, 6, 7, 8, 9, 10, 11, 10, 10)
    /**
     * Lets only one preview frame be processed at a time; frames that arrive while it is set are
     * dropped.
     */
    private val running: AtomicBoolean = AtomicBoolean(false)
    private val historySize = 4
    /**
     * Ring of the last historySize frame values; zeros are unfilled slots and are left out of the
     * mean.
     */
    private val history = IntArray(historySize)

    /**
     * recordSample ends on its sampleTarget + 1 = 17th counted call: the first warmupSamples + 1 =
     * 7 calls show only 0 and the next 10 add rates, so at most 10 rates are averaged.
     */
    private val sampleTarget = 16
    private val warmupSamples = 6

    /**
     * RED while frames are below the recent mean, GREEN while above; a change to RED counts as one
     * beat.
     */
    private var lineColor = LineColor.GREEN
    private val beatsSize = 3
    /**
     * The last beatsSize rates computed over 3 s windows; zero slots are ignored when averaging.
     */
    private val beats = IntArray(beatsSize)
    /**
     * True for camera measurements and false for cuff ones; besides the beep, it picks the stop
     * path, the title in showRate and the flag sent by uploadRate.
     */
    private var soundEnabled = true

    private val chartName = "heart_chart"
    /**
     * Non-zero rates accepted after warm-up; cleared when a measurement starts.
     */
    private var rateSamples = ArrayList<Int>()

    /**回调*/
    private val previewCallback: Camera.PreviewCallback = object : Camera.PreviewCallback {

        // Runs for each preview frame: it reduces the frame to one integer, compares it with the
        // mean of recent frames to find beats, and every sampleIntervalMs * beatsSize = 3000 ms
        // turns the beat count into a rate for recordSample.
        override fun onPreviewFrame(data: ByteArray?, cam: Camera?) {
            if (data == null || cam == null) return
            // Every exit below must reset running; otherwise all later frames would be dropped
            // here.
            if (!running.compareAndSet(false, true)) return
            elapsedFrames++
            val size = cam.parameters.previewSize
            // Works on a copy of the frame buffer; the result is truncated to an Int before any
            // comparison.
            val imgAvg = ImageProcessing.decodeYUV420SPtoRedAvg(data.clone(), size.height, size.width).toInt()
            // Frames giving exactly 0 or 255 are skipped entirely: they neither count beats nor
            // enter history.
            if (imgAvg == 0 || imgAvg == 255) {
                running.set(false)
                return
            }
            // 最近几帧的平均值
            var sum = 0
            var count = 0
            for (value in history) {
                if (value > 0) {
                    sum += value
                    count++
                }
            }
            // Example: a history of 100, 102, 0, 0 gives 202 / 2 = 101.0. With an empty history
            // the mean is 0.0, so the first frame lies above it and stays GREEN.
            pulseScale = if (count > 0) sum.toDouble() / count else 0.0
            // Only a change from GREEN to RED counts a beat, so a run of darker frames counts
            // once; a value equal to the mean leaves the colour unchanged.
            if (imgAvg < pulseScale) {
                if (lineColor != LineColor.RED) {
                    pulseRate++
                    plotScale = 0.0
                }
                lineColor = LineColor.RED
            } else if (imgAvg > pulseScale) {
                lineColor = LineColor.GREEN
            }
            // Wraps the ring index before the write, so the slots are written 0, 1, 2, 3, 0 and so
            // on.
            if (rateCounter == historySize) rateCounter = 0
            history[rateCounter] = imgAvg
            rateCounter++

            val now = System.currentTimeMillis()
            // The first frame after a reset opens the window.
            if (lastSampleTime == 0L) lastSampleTime = now
            val elapsed = now - lastSampleTime
            // Example: 4 beats over 3000 ms give 4 * 60000 / 3000 = 80 per minute, stored in slot
            // sampleCount % 3.
            if (elapsed >= sampleIntervalMs * beatsSize) {
                beats[sampleCount % beatsSize] = (pulseRate * 60000L / elapsed).toInt()
                pulseRate = 0
                lastSampleTime = now
                var beatSum = 0
                var beatCount = 0
                for (value in beats) {
                    if (value > 0) {
                        beatSum += value
                        beatCount++
                    }
                }
                // Example: beats of 80, 76 and 0 average to 156 / 2 = 78 with integer division.
                displayRate = if (beatCount > 0) beatSum / beatCount else 0
                lastPostedRate = displayRate
                // recordSample advances sampleCount, so the next window fills the next beats slot.
                recordSample(displayRate)
            }
            running.set(false)
        }
    }

    private val surfaceCallback = object : SurfaceHolder.Callback {
        // Without camera permission no camera is opened, so no frames arrive.
        override fun surfaceCreated(holder: SurfaceHolder) {
            if (!checkCameraPermission())
                return
            // Camera.open with no id opens the first back-facing camera; this holder becomes its
            // preview target.
            camera = Camera.open()
            try {
                camera?.setPreviewDisplay(surfaceHolder)
            } catch (e: IOException) {
                LogUtils.a("rogue", "setPreviewDisplay e = $e")
            }
            camera?.setPreviewCallback(previewCallback)
        }

        // Turns on the torch, picks the smallest supported preview size that fits the surface and
        // starts the preview; returns early if surfaceCreated opened no camera.
        override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
            val cam = camera ?: return
            val parameters = cam.parameters
            parameters.flashMode = Camera.Parameters.FLASH_MODE_TORCH //打开闪光灯
            // If no supported size fits inside the surface, the camera keeps its current preview
            // size.
            val size = findSmallestPreviewSize(width, height, parameters)
            if (size != null) {
                parameters.setPreviewSize(size.width, size.height)
            }
            cam.parameters = parameters
            cam.startPreview()
        }

        override fun surfaceDestroyed(holder: SurfaceHolder) {}
    }

    private val sampleIntervalMs: Long = 1000

    val sampleTask: Runnable = object : Runnable {
        override fun run() {
            if (!measuring) return
            val time = System.currentTimeMillis()
            if (lastSampleTime == 0L) lastSampleTime = time
            val handler = Handler()
            if (sampleCount < sampleTarget) {
                handler.postDelayed(this, sampleIntervalMs)
            }
        }
    }

    /**
     * Period in milliseconds of both the chart timer and repeatTask.
     */
    private val postDelay = 10

    /**
     * Re-posts itself every postDelay ms and stops itself on its fourth run, about 40 ms later, or
     * at once if measuring is false.
     */
    private val repeatTask: Runnable = object : Runnable {
        override fun run() {
            if (!measuring) return
            ++tickCount

            // updateRepeatHandler(true) removes the pending posts and resets tickCount.
            if (tickCount > historySize - 1) {
                updateRepeatHandler(true)

                return
            }

            repeatHandler?.postDelayed(this, postDelay.toLong())
        }

    }

    // Device heart-rate readings (wear status values) are handled by DeviceCallback.
    private val bluetoothCallback: EmptyDrmSessionListener = DeviceCallback(this)

    enum class LineColor {
        GREEN, RED
    }


    /**
     * initTabs also builds the chart, Handler, timer and wake lock that the start methods rely on.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = WebPageBinding.inflate(inflater)
        // Needs an attached activity; the non-null assertion throws otherwise.
        mContext = activity!!
        initTabs()
        setClickListeners()
        viewCreated = true

        return binding.root
    }

    /**
     * Stops the chart timer and any pending cuff timeout, so neither fires after the fragment is
     * gone.
     */
    override fun onDestroy() {
        timer.cancel()
        timeoutHandler?.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * Heart-beat mode and rate events go to DeviceCallback. A failed cuff connection stops the
     * current measurement through handleStop, whose branch soundEnabled picks.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: EventMessage) {
        LogUtils.a("HeartRateFragment.kt onEventMainThread")
        when (event.type) {
            EventType.EVENT_TYPE_WENBLUETOOTH_ReceivedHeartBeatMode, EventType.EVENT_TYPE_WENBLUETOOTH_ReceivedHeartBeatRate -> BluetoothCallbackEventBusTransmit.handleBluetoothCallbackEvent(event, bluetoothCallback)
            EventType.EVENT_TYPE_CUFF_CONNECTED ->
                binding.titleBarLayout.visibility = View.GONE
            EventType.EVENT_TYPE_CUFF_CONNECT_FAILED -> handleStop(soundEnabled, measuring)
            else -> {
            }
        }
    }

    /**
     * Creates both pages and wires their listeners, the pager, its indicator and the header
     * buttons, then loads the web page, chart, challenge record and layout listener. initChart
     * must run here, before any start method, because it creates the Handler and wake lock they
     * use.
     */
    private fun initTabs() {
        phoneHeartFragment = HeartRateFragment()
        cuffeHeartFragment = CuffFragment()
        // Events from the camera page reach this fragment through HeartRateCallback.
        phoneHeartFragment.setListener(HeartRateCallback(this))

        cuffeHeartFragment.setListener(object : CuffListener {
            // The cuff page's button starts a blood-pressure-cuff measurement, or stops it.
            override fun onBindingReady(dataBinding: ThreeTextItemBinding) {
                // One button toggles: it stops when measuring is true and otherwise starts a cuff
                // measurement.
                dataBinding.valueText.setOnClickListener {
                    if (measuring) stopCuffMeasure() else startCuffMeasurement()
                }
            }
        })
        // The add order fixes the page positions that onPageSelected, setUserVisibleHint and the
        // tab click depend on.
        fragments.add(phoneHeartFragment)
        fragments.add(cuffeHeartFragment)

        pagerAdapter = HeartRatePagerAdapter(childFragmentManager)
        binding.viewPager.setAdapter(pagerAdapter)
        // Keeps both pages alive, so the bindings that this fragment changes directly stay
        // available.
        binding.viewPager.setOffscreenPageLimit(fragments.size)

        var mPagerIndicator = binding.pageIndicator

        mPagerIndicator.setViewPager(binding.viewPager)
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Shows the tab bar on the camera page (0) and hides it on the cuff page (1).
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 ->
                        /*手机*/
                        binding.tabLayout.visibility = View.VISIBLE
                    1 ->
                        /*血压仪*/
                        binding.tabLayout.visibility = View.GONE
                    else -> {
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        binding.viewPager.isNestedScrollingEnabled
        binding.subtitleText.setOnClickListener(View.OnClickListener {
            binding.bodyLayout.visibility = View.GONE
            binding.tabLayout.visibility = View.GONE
            binding.titleBarLayout.visibility = View.GONE
        })
        binding.mainIcon.setOnClickListener(View.OnClickListener { binding.titleBarLayout.visibility = View.GONE })
        binding.backIcon.setOnClickListener(View.OnClickListener {
            activity?.onBackPressed()
        })

        //加载页面
        initWebView()
        initChart()
        getChallengeRecord()
        setupLayoutListener()
    }

    /**
     * Starts a camera measurement once permission is granted: resets the counters, keeps the
     * screen on and adds a new SurfaceView whose surface creation opens the camera. A fresh Timer
     * then ticks the chart every postDelay ms.
     */
    internal fun startPhoneMeasurement() {
        if (!checkCameraPermission()) return
        measuring = true
        binding.viewPager.setNoScroll(measuring)
        // Marks camera mode, which later picks the camera stop path.
        soundEnabled = true
        rateSamples.clear()
        sampleCount = 0
        lastSampleTime = 0
        pulseRate = 0
        elapsedFrames = 0
        binding.titleBarLayout.visibility = View.GONE
        binding.bodyLayout.visibility = View.VISIBLE
        // Paired with the release in stopMeasurement or handleStop.
        wakeLock.acquire()
        surfaceView = SurfaceView(mContext)
        binding.imageLayout.addView(surfaceView)
        // Added after the SurfaceView, so the hint is drawn above the preview.
        addHintView()
        surfaceHolder = surfaceView!!.holder
        // This callback opens the camera once the new view's surface appears.
        surfaceHolder!!.addCallback(surfaceCallback)
        // The previous Timer may already be cancelled, so a new Timer and task are made before
        // scheduling.
        createTimer()
        timer.schedule(timerTask, 0, postDelay.toLong())
    }

    /**
     * Shows the prompt title, then runs the camera branch of handleStop only if a measurement is
     * running.
     */
    internal fun stopPhoneMeasurement() {
        showDrawPrompt()
        handleStop(true, measuring)
    }

    //测血压
    private fun startCuffMeasurement() {//测血压
        // Starts a cuff measurement: resets the shared counters, marks cuff mode, arms a 3-minute
        // timeout, asks the saved device to open and starts the chart timer.
        rateSamples.clear()
        binding.titleBarLayout.visibility = View.GONE
        measuring = true
        binding.viewPager.setNoScroll(measuring)
        binding.bodyLayout.visibility = View.VISIBLE
        sampleCount = 0
        elapsedFrames = 0
        // Cuff mode: no beeps, and stop events take the cuff branch of handleStop.
        soundEnabled = false
        lastSampleTime = 0
        timeoutHandler = Handler()
        // 3分钟无测量 手动停止
        val runnable = Runnable {
            // On timeout the cuff branch stops the device and shows the outcome; showNoRecord then
            // switches to the empty-state views.
            handleStop(false, true)
            showNoRecord()
        }
        // 60000 * 3 = 180000 ms.
        timeoutHandler!!.postDelayed(runnable, (60000 * 3).toLong())
        // With no saved device this posts a connect-failure event, which returns through
        // onEventMainThread and stops the measurement.
        connectCuff()
        createTimer()
        timer.schedule(timerTask, 0, postDelay.toLong())
    }

    private fun stopCuffMeasure() {
        stopCuffMeasurement() //停止血压测量
    }

    private fun setupLayoutListener() {
        binding.headerLayout.getViewTreeObserver().addOnGlobalLayoutListener(TopMarginLayoutListener(this))
    }


    /**
     * Loads the bundled chart page, passing the user id and language as query parameters;
     * JavaScript and file access are enabled for it.
     */
    private fun initWebView() {
        binding.webView.settings.allowFileAccess = true
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.textZoom = 100

        val lanStr = AppDataCache.getLanguage(activity)
        val urlStr = "file:///android_asset/echarts/heartLine.html?evvitixId=${userInfo.evvitixId}&lan=$lanStr&pro=true"
        binding.webView.loadUrl(urlStr)
    }

    /**
     * 在预览区域中间显示提示文字
     */
    private fun addHintView() {
        // Adds a centred hint over the camera preview.
        val view = TextView(mContext)
        view.setTextColor(resources.getColor(com.tencent.qcloud.tim.uikit.R.color.white))
        view.text = getString(R.string.heart_rate_finger_hint)
        binding.imageLayout.addView(view)
        // The cast relies on imageLayout being a RelativeLayout, whose addView gave the view
        // RelativeLayout params.
        val params = view.layoutParams as RelativeLayout.LayoutParams
        params.addRule(RelativeLayout.CENTER_IN_PARENT)
        view.layoutParams = params
    }


    private fun showDrawPrompt() {

        binding.titleBarLayout.visibility = View.VISIBLE
        binding.titleText.text = getString(R.string.WW2_Y501_Draw_text)

    }

    /**
     * Switches to the empty state: hides the chart, tabs and result, and shows the name text and
     * the camera page's left button.
     */
    private fun showNoRecord() {

        binding.bodyLayout.visibility = View.GONE
        binding.tabLayout.visibility = View.GONE
        binding.contentLayout.visibility = View.GONE
        binding.nameText.visibility = View.VISIBLE
        phoneHeartFragment.binding.tvRight.visibility = View.GONE
        cuffeHeartFragment.binding.hintText.visibility = View.GONE
        phoneHeartFragment.binding.tvLeft.visibility = View.VISIBLE
    }

    /**
     * A tab-bar click jumps to the cuff page, and a chart click while idle shows the draw prompt;
     * footer and bottom clicks go to HelpClickListener and HistoryClickListener.
     */
    private fun setClickListeners() {
        binding.tabLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                binding.viewPager.setCurrentItem(1)
            }
        })
        binding.bodyLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (!measuring) {
                    showDrawPrompt()
                }
            }
        })
        binding.footerLayout.setOnClickListener(HelpClickListener(this))
        binding.bottomLayout.setOnClickListener(HistoryClickListener(this))
    }

    /**
     * Only a null result matters here: it switches to the empty state.
     */
    private fun getChallengeRecord() {
        ApiRequests.instance.getMyChallenge(1).enqueue(object : BaseCallback<MyChallenteBean>() {
            override fun onSuccess(record: MyChallenteBean?) {
                if (record == null) {
                    showNoRecord()
                }
            }
        })
    }

    /**
     * Ends a camera measurement after its last sample: clears the flag, releases the wake lock and
     * camera, removes the preview views and cancels the timer.
     */
    private fun stopMeasurement() {
        measuring = false
        sampleCount = 0
        binding.bodyLayout.visibility = View.INVISIBLE

        wakeLock.release()
        // The preview callback is removed before stopPreview and release, so no frame reaches a
        // released camera.
        camera?.setPreviewCallback(null)
        camera?.stopPreview()
        camera?.release()
        surfaceHolder?.removeCallback(surfaceCallback)
        surfaceHolder = null
        camera = null
        binding.imageLayout.removeAllViews()
        surfaceView = null
        phoneHeartFragment.binding.tvLeft.text = getString(R.string.WW2_Y501_Monitoring_start)
        //chart 取消
        timer.cancel()
        binding.viewPager.setNoScroll(false)
    }

    /**
     * Builds the scrolling line chart inside bodyLayout, the Handler that redraws it, the first
     * Timer and the wake lock. The chart spans x 0 to 300 and y 4 to 16, which holds the waveform
     * values 6 to 14.
     */
    private fun initChart() {
        mContext = activity!!
        val layout: RelativeLayout = binding.bodyLayout
        series = XYSeries(seriesName)
        //  Y 轴的数据
        mDataset = XYMultipleSeriesDataset()
        //X ,Y轴数据
        mDataset.addSeries(series)


        renderer = createRenderer(Color.GREEN, PointStyle.CIRCLE, true)
        //线条
        val xMax: Double = 300.0
        val yMax = 16.0
        configureRenderer(renderer, "X", "Y", 0.0, xMax, 4.0, yMax, Color.WHITE, Color.WHITE)
        chart = ChartFactory.getLineChartView(context, mDataset, renderer)
        layout.addView(chart, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))


        //收到消息时刷新折线图
        handler = @SuppressLint("HandlerLeak") object : Handler() {
            // Every message, whatever it holds, triggers one plot step.
            override fun dispatchMessage(msg: Message) {
                plotNextSample()
            }
        }
        createTimer()
        // The screen-on wake lock is acquired only in startPhoneMeasurement.
        val pm = mContext.getSystemService(Context.POWER_SERVICE) as PowerManager?
        wakeLock = pm!!.newWakeLock(PowerManager.FULL_WAKE_LOCK, "evvitix:DoNotDimScreen")
    }

    // 处理血压仪
    private fun connectCuff() {

        //本地历史保存的设备信息
        if (MyApp.wenDeviceModel != null) {
            // Gets a client for the saved device's MAC address and sends an Open command; the ?.
            // call sends nothing when deviceConnection is null.
            measurementManager = WenBluetoothManager.getInstance()
            deviceConnection =
                    measurementManager!!.getClientByAddress(MyApp.wenDeviceModel.macAddress)

            val builder = ValueCommand.Builder()
            builder.fromValueSource(AdvertiseData.Open)
            deviceConnection?.executeCommand(false, builder.build())
        } else {
            // No saved device: the failure event returns through onEventMainThread, which calls
            // handleStop.
            BluetoothEventDispatcher.post(EventType.EVENT_TYPE_CUFF_CONNECT_FAILED)
        }
    }

    /**
     * 停止血压仪测试
     */
    private fun stopCuffMeasurement() {
        // Ends a cuff measurement: unlocks paging, clears the timeout, resets the counter and
        // views, cancels the timer and sends a Closed command. Unlike the cuff branch of
        // handleStop, it shows no result or toast.
        binding.viewPager.setNoScroll(false)
        if (timeoutHandler != null) {
            timeoutHandler!!.removeCallbacksAndMessages(null)
            timeoutHandler = null
        }
        sampleCount = 0
        binding.bodyLayout.visibility = View.INVISIBLE
        cuffeHeartFragment.binding.valueText.text = getString(R.string.WW2_Y501_Monitoring_startY)
        timer.cancel()
        measuring = false
        val builder = ValueCommand.Builder()
        builder.fromValueSource(AdvertiseData.Closed)
        deviceConnection?.executeCommand(false, builder.build())
    }

    /**
     * 解锁 相机权限
     *
     * @return
     */
    private fun checkCameraPermission() : Boolean {
        // Returns the permission state at call time. When the permission is missing it shows a
        // toast and requests it, but still returns false, so the caller gives up and the user must
        // start again after granting.
        val hasPermission: Boolean = PermissionUtils.isGranted(Manifest.permission.CAMERA)
        if (!hasPermission) {
            showShortToast(R.string.permission_camera_tips)
            ActivityCompat.requestPermissions(activity!!, arrayOf(Manifest.permission.CAMERA), 1)
        }
        return hasPermission
    }

    //Handler 消息中的方法（一直重复操作） 数据添加
    private fun plotNextSample() {
        // Runs once per timer tick on the main thread. Normally it plots the next value of the
        // pulse shape in waveform, or the baseline 10 once the shape's 20 values are used. Each
        // beat (plotScale not 1.0) either restarts the shape or, below 200 frames, skips plotting
        // and uses waveform[20] as a counter. The new point goes at the right edge while older
        // ones move left.
        var moveLeft = 1
        if (plotScale == 1.0) {
            currentY = 10.0
        } else {
            plotScale = 1.0
            if (elapsedFrames < 200) {
                // Example: waveform[20] starts at 10, so the first such beat shows the rate and
                // leaves the counter at 1; after that the rate shows on every second beat.
                if (waveform[20] > 1) {

                    showRate(displayRate, measuring)
                    waveform[20] = 0
                }
                // Starts repeatTask unless it is already running.
                updateRepeatHandler(false)
                ++waveform[20]
                return
            }
            // From 200 frames on: stop repeatTask, set the counter back to 10 and restart the
            // pulse shape from its first value.
            updateRepeatHandler(true)
            waveform[20] = 10
            if (soundEnabled) {
            }
            plotIndex = 0
        }
        if (plotIndex < 20) {
            currentY = waveform[plotIndex].toDouble()
            ++plotIndex
        }
        // The series is taken out of the dataset while it is rebuilt and put back before the
        // redraw.
        mDataset.removeSeries(series)
        var count = series.itemCount

        // Example: 120 points keep their x values and the new one goes at x = 120; 301 points are
        // cut to 300, each shifted left by 1, and the new one goes at x = 300.
        if (count > 300) {//横轴宽度
            count = 300
        } else {
            moveLeft = 0
        }
        xIndex = count //指向下一个
        //重新迭代添加
        for (i in 0 until count) {
            xValues[i] = series.getX(i).toInt() - moveLeft
            yValues[i] = series.getY(i).toInt()
        }

        //放回集合
        series.clear()
        mDataset.addSeries(series)
        // The new point is added before the copied ones.
        series.add(xIndex.toDouble(), currentY)

        for (i in 0 until count) { //X坐标保持不变
            series.add(xValues[i].toDouble(), yValues[i].toDouble())
        }

        chart.invalidate()
    }

    /**
     * Makes a new Timer and a task that posts an empty message to handler; handler must exist
     * first, and initChart creates it before its own createTimer call.
     */
    private fun createTimer() {
        timer = Timer()
        timerTask = object : TimerTask() {
            override fun run() {
                // Runs on the Timer thread; the message moves the plotting to the main thread.
                handler.sendMessage(handler.obtainMessage()) //执行handler方法
            }
        }
    }

    /**
     * 获取手机比较小的分辨率
     *
     * @param width
     * @param height
     * @param parameters
     * @return
     */
    private fun findSmallestPreviewSize(width: Int, height: Int, parameters: Camera.Parameters): Camera.Size? {
        // Picks the supported size with the smallest area among those no wider and no taller than
        // the surface; the first one wins ties. Example: a 1080x1920 surface with 1920x1080,
        // 640x480 and 320x240 gives 320x240, since 1920x1080 is too wide. Returns null if none
        // fits.
        var result: Camera.Size? = null
        for (size in parameters.supportedPreviewSizes) {
            if (size.width <= width && size.height <= height) {
                if (result == null) {
                    result = size
                } else {
                    val resultArea = result.width * result.height
                    val newArea = size.width * size.height
                    if (newArea < resultArea) result = size
                }
            }
        }
        LogUtils.a("rogue", "smallest size width = " + result?.width + " height = " + result?.height)
        return result
    }

    /**
     * 创建折线图的渲染器
     */
    private fun createRenderer(color: Int, style: PointStyle, fill: Boolean): XYMultipleSeriesRenderer {
        // Builds a renderer holding one series renderer drawn as a black 3-pixel line.
        val r = XYMultipleSeriesRenderer()
        val renderer = XYSeriesRenderer()
        renderer.color = Color.BLACK
        renderer.lineWidth = 3f
        r.addSeriesRenderer(renderer)
        return r
    }

    protected fun configureRenderer(renderer: XYMultipleSeriesRenderer, xTitle: String, yTitle: String, xMin: Double, xMax: Double,
                                    yMin: Double, yMax: Double, axesColor: Int, labelsColor: Int) {
        renderer.xAxisMin = xMin
        renderer.xAxisMax = xMax
        renderer.yAxisMin = yMin
        renderer.yAxisMax = yMax
        renderer.axesColor = axesColor
        renderer.labelsColor = labelsColor
        renderer.setGridColor(Color.GREEN)
        renderer.xLabels = 20
        renderer.yLabels = 10
        renderer.margins = intArrayOf(0, 0, 0, 0)
        renderer.marginsColor = Color.WHITE
        renderer.backgroundColor = Color.WHITE
        renderer.setShowLegend(false)
        renderer.setYLabelsAlign(Paint.Align.LEFT)
        renderer.pointSize = 3f
        renderer.setShowGrid(false)
    }

    /**
     * 上传心率到服务器
     *
     * @param heartRate
     */
    private fun uploadRate(heartRate: Int, flag: Boolean) {
        // Sends the final average with the current time and the mode flag (true for camera, false
        // for cuff); on success the web chart page is reloaded.
        ApiRequests.instance.uploadHeartRate(heartRate, System.currentTimeMillis(), flag).enqueue(object : BaseCallback<Any>() {
            override fun onSuccess(t: Any?) {
                LogUtils.a("rogue", "upload heartRate = $heartRate")
                initWebView()
            }
        })
    }


    /**
     * Stops the running measurement and shows its outcome; isPhone picks the camera or cuff
     * branch. When shouldStop is false, only repeatTask is stopped.
     */
    private fun handleStop(isPhone: Boolean, shouldStop: Boolean) {
        // Must run before measuring is cleared, since updateRepeatHandler does nothing once
        // measuring is false.
        updateRepeatHandler(true)
        if (isPhone && shouldStop) {
            measuring = false
            binding.bodyLayout.visibility = View.INVISIBLE
            wakeLock.release()
            camera?.setPreviewCallback(null)
            camera?.stopPreview()
            camera?.release()
            surfaceHolder?.removeCallback(surfaceCallback)
            surfaceHolder = null
            camera = null
            binding.imageLayout.removeAllViews()
            surfaceView = null
            // A non-zero lastPostedRate is shown as the final result; 0 leads to the empty state.
            if (lastPostedRate != 0) showRate(lastPostedRate, false)
            else showNoRecord()
            phoneHeartFragment.binding.tvLeft.text = getString(R.string.WW2_Y501_Monitoring_start)
            binding.viewPager.setNoScroll(false)
            timer.cancel()
            showShortToast(R.string.WW2_Y501_Draw_text_over)
        } else if (!isPhone && shouldStop) {
            measuring = false
            showShortToast(R.string.WW2_Y501_Draw_text_over)
            //关闭血压
            binding.viewPager.setNoScroll(false)
            if (timeoutHandler != null) {
                timeoutHandler?.removeCallbacksAndMessages(null)
                timeoutHandler = null
            }
            if (lastPostedRate != 0) {
                LogUtils.a("rogue", "中断 lastPostedRate = $lastPostedRate")
                showRate(lastPostedRate, false)
            }else{
                showNoRecord()
            }
            sampleCount = 0
            binding.bodyLayout.visibility = View.INVISIBLE
            cuffeHeartFragment.binding.valueText.text = getString(R.string.WW2_Y501_Monitoring_startY)
            timer.cancel()
            val builder = ValueCommand.Builder()
            builder.fromValueSource(AdvertiseData.Closed)
            deviceConnection?.executeCommand(false, builder.build())
        }

    }

    /**
     * 显示心率结果
     *
     * @param rate   心率
     * @param hideIt 是否继续显示波形
     */
    private fun showRate(rate: Int, hideIt: Boolean) {
        // Writes the rate. If hideIt is true the chart stays visible under a title chosen by
        // soundEnabled; if false the chart is hidden and the result layout is shown.
        binding.tabLayout.visibility = View.GONE
        binding.titleBarLayout.visibility = View.GONE

        phoneHeartFragment.binding.tvRight.visibility = View.GONE
        cuffeHeartFragment.binding.hintText.visibility = View.GONE

        binding.contentText.text = rate.toString()
        if (hideIt) {
            binding.bodyLayout.visibility = View.VISIBLE
            binding.contentLayout.visibility = View.GONE

            binding.detailText.visibility = View.GONE
            binding.titleBarLayout.visibility = View.VISIBLE
            if (soundEnabled) {
                binding.titleText.text = getString(R.string.WW2_Y501_Measured_text)
            } else {
                binding.titleText.text = getString(R.string.WW2_Y501_Measured_text_cuff)
            }

        } else {
            binding.bodyLayout.visibility = View.GONE
            binding.contentLayout.visibility = View.VISIBLE
            binding.detailText.visibility = View.VISIBLE
            binding.titleBarLayout.visibility = View.GONE
            phoneHeartFragment.binding.tvLeft.visibility = View.VISIBLE
        }
    }

    /**
     * Starts repeatTask when stop is false and stops it when stop is true. Does nothing while no
     * measurement runs, and skips starting while a Handler exists, so the task is never posted
     * twice.
     */
    private fun updateRepeatHandler(stop: Boolean) {
        if (!measuring) //标志
            return
        if (!stop) {
            if (repeatHandler == null) {
                repeatHandler = Handler()
                repeatHandler?.post(repeatTask)
            }
        } else {
            // Stopping drops all pending posts and resets tickCount for the next start.
            if (repeatHandler != null) {
                repeatHandler?.removeCallbacksAndMessages(null)
                repeatHandler = null
                tickCount = 0
            }
        }
    }

    /**
     * 显示平均值并保存
     *
     * @param heartRateIn
     */
    private fun recordSample(heartRateIn: Int) {

        // Ignores calls once measuring ends. During warm-up it shows 0; after that it adds
        // non-zero rates, beeps in camera mode and shows their integer mean. On the 17th counted
        // call it uploads the mean and ends the measurement in the current mode.
        if (!measuring) return
        binding.bodyLayout.visibility = View.VISIBLE
        binding.contentLayout.visibility = View.GONE
        binding.tabLayout.visibility = View.VISIBLE
        binding.nameText.visibility = View.GONE
        phoneHeartFragment.binding.tvRight.visibility = View.VISIBLE
        cuffeHeartFragment.binding.hintText.visibility = View.VISIBLE

        binding.titleBarLayout.visibility = View.GONE
        // Warm-up covers sampleCount 0 to 6.
        if (sampleCount < warmupSamples + 1) {
            binding.descText.text = "0"
        } else {
            //一个一个累加
            if (heartRateIn != 0) {
                // A rate of 0 is not stored, but the call still counts.
                rateSamples.add(heartRateIn)
                if (soundEnabled) playBeep()
            }
            averageRate = 0
            for (i in 0 until rateSamples.size) {
                averageRate += rateSamples[i]
            }
            // With no accepted rate yet, the method returns before sampleCount advances, so the
            // call is not counted.
            if (averageRate == 0) {
                return
            }
            // Example: rates 78, 80 and 83 give 241 / 3 = 80.
            averageRate /= rateSamples.size
            binding.descText.text = averageRate.toString()
        }
        LogUtils.a("rogue", "已经采集了 " + sampleCount + " 次 " + heartRateIn + "/BMP")
        ++sampleCount
        // The count reaches 17 after calls counted 0 to 16: 7 warm-up calls and 10 accepting
        // calls.
        if (sampleCount == sampleTarget + 1) {
            //采集完后  停止
            averageRate = 0
            for (i in 0 until rateSamples.size) {
                averageRate += rateSamples[i]
            }
            if (averageRate == 0) {
                return
            }
            averageRate /= rateSamples.size
            LogUtils.a("rogue", "最后算到的平均值$averageRate")
            // The flag tells the server the mode; stopMeasurement or stopCuffMeasurement then ends
            // the measurement.
            uploadRate(averageRate, soundEnabled)
            if (soundEnabled) {
                stopMeasurement()
            } else {
                stopCuffMeasurement()
            }

            //重新生成
            renderer = createRenderer(Color.GREEN, PointStyle.CIRCLE, true)
        }
    }

    /**
     * 播放一次提示音
     */
    private fun playBeep() {
        // Creates a new player for each beep and releases it once playback completes.
        val mPlayer = MediaPlayer.create(MyApp.instance, R.raw.tone_1)
        mPlayer.setVolume(10f, 10f)
        mPlayer.start()
        mPlayer.setOnCompletionListener(MediaPlayer.OnCompletionListener { mPlayer.release() })
    }

    /**
     * Leaving the screen stops any running measurement in its own mode.
     */
    override fun onPause() {
        super.onPause()

        handleStop(soundEnabled,measuring)

        LogUtils.a("rogue", "onPause")
    }

    /**
     * Hidden: stop any running measurement. Shown with a saved cuff device: go to the cuff page.
     * Otherwise: hide the title bar. Each branch needs viewCreated.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (!isVisibleToUser && viewCreated)
            handleStop(soundEnabled, measuring)
        else if (isVisibleToUser && viewCreated && MyApp.wenDeviceModel != null) {
            binding.viewPager.setCurrentItem(1)
        } else if (isVisibleToUser && viewCreated) {
            binding.titleBarLayout.visibility = View.GONE
        }
    }

    /**
     * Serves the pages from fragments in list order.
     */
    private inner class HeartRatePagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            super.destroyItem(container, position, `object`)
        }
    }
}

