/*
 * Reads the status string from the app config, shows the matching dialog, and on an update choice
 * downloads a new APK into a timestamped file under the cache folder. The download target is kept
 * in the pathfolder field because the download callback later passes that same path to install.
 * Download progress goes onto one notification, whose builder and manager InitNotify creates, so
 * InitNotify must run before NotifiProgress or the completion branch, whose null-safe calls
 * otherwise do nothing. checkInfo is the entry point; it stores the caller's AppconfigCallBack,
 * which gets a numeric code for each outcome.
 */
package com.admin.alaxiaoyoubtwob.Service

import android.app.Activity
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.support.v4.app.NotificationCompat
import android.support.v4.app.TaskStackBuilder
import android.support.v4.content.FileProvider
import android.support.v7.app.AlertDialog
import android.util.Log

import com.admin.alaxiaoyoubtwob.BuildConfig
import com.admin.alaxiaoyoubtwob.HttpUtis.MyOkhtpUtil
import com.admin.alaxiaoyoubtwob.MainActivity
import com.admin.alaxiaoyoubtwob.NormalBean.Appconfigbean
import com.admin.alaxiaoyoubtwob.NormalUtils.FilePathUtils
import com.admin.alaxiaoyoubtwob.NormalUtils.LogUtil
import com.admin.alaxiaoyoubtwob.R

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 下载升级包
 */
class UpDateService//构造方法
(internal var mcontext: Context, var appbean: Appconfigbean) {
    /* 用于为我们的通知创建唯一的标识 */
    var notifyID = 1
    // Both stay null until InitNotify runs, and every later use goes through ?., so calls made
    // before then are skipped.
    var mNotificationManager: NotificationManager? = null
    var mBuilder: NotificationCompat.Builder? = null
    // Gets 1 when the user declines or the status is normal, 2 when a download starts, and 3 from
    // the maintenance dialog's button.
    var callback: AppconfigCallBack? = null
    var APP_VERSION_OLDER = 1
    // path is the download folder and pathfolder the full APK file path inside it; both are reset
    // on each update or forced-update status.
    var path = ""
    var pathfolder = ""

    fun checkInfo(callback: AppconfigCallBack) {
        this.callback = callback
        APP_VERSION_OLDER = BuildConfig.VERSION_CODE

        // The !! throws if config or its status is null, so the config must be filled before this
        // call.
        showDialogSelect(appbean.config?.status!!)
    }

    // Handles only the four status strings compared below; any other value shows nothing and never
    // reaches the callback.
    private fun showDialogSelect(type: String) {
        APP_VERSION_OLDER = BuildConfig.VERSION_CODE
        if (type == "update") {
            val sdf = SimpleDateFormat("yyyyMMddHHmmss")
            val date = Date()
            val timestr = sdf.format(date)
            path = FilePathUtils.getCachePath(mcontext) + "/app/downloadb2b/"
            val f = File(path)
            // mkdirs also creates any missing parent folders of the cache path.
            if (!f.exists()) {
                f.mkdirs()
            }
            // The 14-digit yyyyMMddHHmmss stamp gives each update run its own file name, so an
            // earlier download is not overwritten.
            pathfolder = path + timestr + ".apk"
            LogUtil.i("TEST", "path-=-=->$pathfolder")
            val Builder = AlertDialog.Builder(mcontext)
            Builder.setTitle("发现新版本")
            Builder.setMessage(mcontext.getString(R.string.app_name) + "有新版本了，请您及时更新！")
            Builder.setNeutralButton("暂不更新"
            ) { di, i ->
                if (callback != null) callback!!.setOnCallBack(1)
            }
            // Not cancelable, so back or an outside tap cannot close the dialog; the user must
            // press one of its buttons.
            Builder.setCancelable(false)
            Builder.setNegativeButton("更新"
            )
            { di, i ->
                if (callback != null) callback!!.setOnCallBack(2)
                // Code 2 is reported before the download begins, and the notification is created
                // first so that progress updates have a builder to change.
                InitNotify()

                // Results are moved to the UI thread to touch the notification and start the
                // installer; the cast throws unless mcontext is an Activity.
                MyOkhtpUtil.getIstance().downAsynFile(pathfolder, appbean.config?.url, object : UpdateCallBack {
                    override fun setOnCallBack(type: Int, progress: Int) {
                        (mcontext as Activity).runOnUiThread(object :Runnable{
                            override fun run() {
                                // Type 2 carries a progress value; type 1 marks the finished
                                // download and leads to install on the same path.
                                when (type) {
                                    2 -> {
                                        Log.i("TEST", "progress-=-=>$progress")
                                        NotifiProgress(progress)
                                    }
                                    1 -> {
                                        mBuilder?.setContentText("下载完成!")
                                        mNotificationManager?.notify(notifyID, mBuilder?.build())
                                        // The completion text is posted and the notification is
                                        // then removed, just before the installer is launched.
                                        mNotificationManager?.cancel(notifyID)
                                        install(pathfolder)
                                    }
                                }

                            }
                        })
                    }

                })

            }
            Builder.show()
        } else if (type == "forceUpdate") {
            val sdf = SimpleDateFormat("yyyyMMddHHmmss")
            val date = Date()
            val timestr = sdf.format(date)
            path = FilePathUtils.getCachePath(mcontext) + "/app/downloadb2b/"
            val f = File(path)
            if (!f.exists()) {
                f.mkdirs()
            }
            pathfolder = path + timestr + ".apk"
            LogUtil.i("TEST", "path-=-=->$pathfolder")

            val Builder = AlertDialog.Builder(mcontext)
            Builder.setTitle("发现新版本")
            Builder.setMessage(mcontext.getString(R.string.app_name) + "有新版本了，请您及时更新！")
            // Unlike the plain update dialog, this one has no decline button, so the only way out
            // is to start the download.
            Builder.setCancelable(false)
            Builder.setPositiveButton("更新"
            )
            { di, i ->
                if (callback != null) callback!!.setOnCallBack(2)

                InitNotify()


                MyOkhtpUtil.getIstance().downAsynFile(pathfolder, appbean.config?.url, object : UpdateCallBack {
                    override fun setOnCallBack(type: Int, progress: Int) {
                        (mcontext as Activity).runOnUiThread(object :Runnable{
                            override fun run() {
                                when (type) {
                                    2 ->
                                    {
                                        Log.i("TEST", "progress-=-=>$progress")
                                        NotifiProgress(progress)
                                    }

                                    1 ->
                                    {
                                        mBuilder?.setContentText("下载完成!")
                                        mNotificationManager?.notify(notifyID, mBuilder?.build())
                                        mNotificationManager?.cancel(notifyID)
                                        install(pathfolder)
                                    }
                                }


                            }
                        })
                    }

                })

            }
            Builder.show()
        } else if (type == "maintenance") {
            // Its only button reports code 3, and no download is started.
            val Builder = AlertDialog.Builder(mcontext)
            Builder.setTitle("维护中ing")
            Builder.setCancelable(false)
            Builder.setMessage(mcontext.getString(R.string.app_name) + "当前处于维护状态，暂时不能正常使用，谢谢！")
            Builder.setNegativeButton("返回"
            ) { di, i -> if (callback != null) callback!!.setOnCallBack(3) }
            Builder.show()
        }else if (type == "normal") {
            // No dialog; the caller is told to go on at once with the same code as a declined
            // update.
            if (callback != null) callback!!.setOnCallBack(1)
        }
    }


    // Builds a determinate bar with a maximum of 100 starting at 0; tapping the notification opens
    // MainActivity with its parent activities below it.
    fun InitNotify() {
        mBuilder = NotificationCompat.Builder(mcontext, "ID_ONE")
        mBuilder?.setSmallIcon(R.drawable.ic_launcher)
        mBuilder?.setContentTitle("正在下载新版本")
        mBuilder?.setProgress(100, 0, false)
        val resultIntent = Intent(mcontext, MainActivity::class.java)
        val resultPendingIntent: PendingIntent

        val stackBuilder = TaskStackBuilder.create(mcontext)
        // addParentStack adds the activities declared as MainActivity's parents, so back from the
        // opened screen moves up that chain.
        stackBuilder.addParentStack(MainActivity::class.java)
        stackBuilder.addNextIntent(resultIntent)

        // Request code 0 with FLAG_UPDATE_CURRENT reuses any matching PendingIntent and replaces
        // its extras.
        resultPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT)
        mBuilder?.setContentIntent(resultPendingIntent)
        mNotificationManager = mcontext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        mNotificationManager?.notify(notifyID, mBuilder?.build())

    }

    // Expects a percent from 0 to 100; for example 42 fills 42 of 100 and shows "当前进度42%". Posting
    // again under the same notifyID replaces the earlier notification.
    fun NotifiProgress(progress: Int) {
        mBuilder?.setProgress(100, progress, false)
        mBuilder?.setContentText("当前进度" + progress + "%")
        mNotificationManager?.notify(notifyID, mBuilder?.build())
    }


    // Does nothing when the file is missing, such as when the download wrote nothing to this path.
    internal fun install(path: String) {
        val file = File(path)
        if (file.exists()) {
            val intent = Intent(Intent.ACTION_VIEW)
            var uri: Uri
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(
                        mcontext,
                        "com.admin.alaxiaoyoubtwob.fileprovider",
                        file)//通过FileProvider创建一个content类型的Uri
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)//对目标应用临时授权该Uri所代表的文件
            } else {
                uri = Uri.fromFile(file)
            }

            // The APK MIME type lets the system package installer take this intent.
            intent.setDataAndType(uri, "application/vnd.android.package-archive")
            mcontext.startActivity(intent)
        }
    }

}
