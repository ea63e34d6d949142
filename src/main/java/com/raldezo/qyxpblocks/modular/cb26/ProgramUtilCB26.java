/*
 * Runs a block program parsed from XML, sending motor commands through controlUtil, playing sounds
 * through soundUtils, and reporting block highlights and the end of a run to the view.
 * startSendData starts one thread per top-level script. Each thread walks its block tree through
 * handlerListSendData, and forever and repeat blocks recurse into their bodies. All threads share
 * threadStop, which every loop checks so that stopThread ends them at their next step; they also
 * share the motor speeds and controlUtil. A shared counter lets the last thread to finish reset
 * the state and report completion.
 */
package com.raldezo.qyxpblocks.modular.cb26;

import android.content.Context;

import com.raldezo.qyxpblocks.base.LogUtil;
import com.raldezo.qyxpblocks.modular.program.NormalBlueDataModel;
import com.raldezo.qyxpblocks.modular.program.ParseXmlDataUtils;
import com.raldezo.qyxpblocks.modular.program.PlaySoundUtils;
import com.raldezo.qyxpblocks.modular.program.XmlHandleView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * cb26积木类型的编程发送控制指令集合
 *
 */
public class ProgramUtilCB26 {

    /**
     * 当前允许在运行的线程集合
     */
    private final List<Thread> threadList = new CopyOnWriteArrayList<>();
    /**
     * 获取线程是否结束的标示数
     */
    private final AtomicInteger threadSizeStop = new AtomicInteger();

    /**
     * 线程停止发送数据标示
     */
    public boolean threadStop = true;

    /**
     * The clockwise (…1) and counter (…2) motor operators use these speeds. dataReset restores 100
     * and -100, and a wedo_motorspeed block changes both for every thread from then on.
     */
    public int upSpeed = 100;
    public int backSpeed = -100;

    /**
     * All script threads share one control object, so a motor set by one script can be reset by
     * another.
     */
    public final ControlUtil26 controlUtil = new ControlUtil26();
    public ParseXmlDataUtils xmlDataUtils = new ParseXmlDataUtils();
    public XmlHandleView view;
    public PlaySoundUtils soundUtils;
    /**
     * The view gets highlight and finish callbacks; it is null after onDestroy, so every use from
     * the script threads is null-checked.
     */
    public ProgramUtilCB26(Context context, XmlHandleView view) {
        this.view = view;
        soundUtils = new PlaySoundUtils(context);
    }

    /**
     * 指令停止运行时初始化配置
     */
    public void stopThread() {
        // The flag is raised first so each loop exits at its next check. The interrupts then wake
        // threads sleeping in a wait, whose catch blocks carry on to that check. No motor command
        // is sent here; the last thread to finish calls dataReset.
        threadStop = true;
        soundUtils.releaseMedia();
        for (Thread thread : threadList) {
            if (thread != null) {
                thread.interrupt();
            }
        }
    }

    public void onDestroy() {
        stopThread();
        // Cleared after stopping, so threads still winding down skip their view callbacks.
        view = null;
    }

    public boolean isRunning() {
        // A run counts as active while scripts are going or a sound is still playing.
        return !threadStop || soundUtils.isPlaying;
    }

    /**
     * 开始执行发送指令
     */
    public void startSendData(String xml) {
        List<NormalBlueDataModel> modelsList = xmlDataUtils.handlerXml(xml);
        // An empty program reports the end at once, without starting threads or touching the stop
        // flag.
        if (modelsList.size() == 0) {
            view.onRunFinish();
            return;
        }
        //启动前初始化
        soundUtils.setVolume(1.0f);
        //最大音量
        dataReset();
        //标记线程工作启动
        threadStop = false;

        // One thread per top-level script, so the scripts run at the same time. All are listed
        // before any starts, so a script that ends at once cannot count as the last one.
        for (NormalBlueDataModel model : modelsList){
            Thread thread = new Thread(() -> {
                sendBlueData(model);
            });
            threadList.add(thread);//加入集合里管理
        }
        for (Thread thread : threadList) {
            thread.start();//启动
        }

    }

    /**
     * 数据重置初始化
     */
    private void dataReset() {
        // Runs before each run and again from the last thread to finish. It empties the thread
        // list and calls controlUtil.resetData, the same call the abcd stop block uses.
        threadList.clear();
        threadSizeStop.set(0);
        controlUtil.resetData();
        upSpeed = 100;
        backSpeed = -100;
    }


    /**
     * 发送数据
     */
    private void sendBlueData(NormalBlueDataModel model) {
        // Returns when the script ends or when it sees the stop flag.
        sendDataWithStartEvent(model);
        // The counter is bumped atomically from several threads; the last thread to finish resets
        // state and reports the end.
        if (threadSizeStop.incrementAndGet() >= threadList.size()) {
            // Example with three scripts: the first two to finish bring the counter to 1 and 2,
            // and the third sees 3 >= 3 and does the cleanup.
            dataReset();
            //全部运行完成
            threadStop = true;
            LogUtil.Log("====finish");
            try {
                //结束时延时0.5秒再重置运行状态
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if (view != null) {
                if (!soundUtils.isPlaying) {
                    //音频也播放结束后，才回调运行结束事件
                    view.onRunFinish();
                }
            }
        }
    }

    /**
     * 开始事件
     */
    private void sendDataWithStartEvent(NormalBlueDataModel model) {
        // Only event_whenflagclicked scripts run. Any other top block does nothing, and its thread
        // still counts as finished.
        switch (model.action) {
            case "event_whenflagclicked":
                //开始事件 监听
                if (view != null) {
                    view.onLighted(model.selected_id);
                }
                handlerListSendData(model.list);
                //结束
                if (view != null) {
                    view.onLightOff(model.selected_id);
                }
                break;
        }
    }

    /**
     * 发送数据的递归处理
     */
    public void handlerListSendData(List<NormalBlueDataModel> modelsList) {
        // The stop flag is checked only between blocks. Each block is lit before it runs and
        // turned off after it, even if a stop arrives while it runs.
        for (NormalBlueDataModel bean : modelsList) {
            if (threadStop) {
                break;
            }
            if (view != null) {
                view.onLighted(bean.selected_id);
            }
            // forever and repeat call back into this method with their body, so the recursion
            // depth follows how deeply the program nests.
            switch (bean.action) {
                case "control_forever":
                    //永远做某事
                    foreverSendData(bean);
                    break;
                case "control_repeat":
                    //重复做某事
                    repeatSendData(bean);
                    break;
                case "motion_abcd_rotate":
                case "motion_abcd_big_rotate":
                    //cb26，abcd全转动
                    motionAbcdRotate(bean);
                    break;
                default:
                    //除开普通数据发送
                    normalSendData(bean);
                    break;
            }

            if (view != null) {
                view.onLightOff(bean.selected_id);
            }
        }
    }

    /**
     * abcd电机组合同时转动
     */
    private void motionAbcdRotate(NormalBlueDataModel model) {

        // Each named motor gets a direction and a run time in 100 ms ticks. All of them start
        // together, and each one stops on its own tick. A block with no children does nothing.
        if (model.list.size() > 0) {
            NormalBlueDataModel bean;
            int maxDuration = 0;
            int itemDa = 0;//初设为stop模式
            int tempDa = 0;
            int itemCa = 0;//初设为stop模式
            int tempCa = 0;
            int itemBa = 0;//初设为stop模式
            int tempBa = 0;
            int itemAa = 0;//初设为stop模式
            int tempAa = 0;
            for (NormalBlueDataModel bean_temp : model.list) {
                if (threadStop) {
                    return;
                }
                bean = bean_temp;
                // The child's value is evaluated into angle, which is read here as seconds.
                bean.angle = xmlDataUtils.handingValueNode(bean.value);
                try {
                    switch (bean.parameter1) {
                        // Each …1 case sets mode 1 and falls through to share the duration code,
                        // while the equals check sets mode 2 only for …2. Example: "1.5" gives 15
                        // ticks, and "0.1" gives 1, which is raised to 2.
                        case "wedo_motor_operators_a1":
                            itemAa = 1;//clockwise模式
                        case "wedo_motor_operators_a2":
                            if (bean.parameter1.equals("wedo_motor_operators_a2")) {
                                itemAa = 2;//counterwise模式
                            }
                            //换算为100毫秒为单位（即乘以10）
                            tempAa = (int) (Float.parseFloat(bean.angle) * 10);
                            //时长不足2则设为2
                            if (tempAa < 2) {
                                tempAa = 2;
                            }
                            if (maxDuration < tempAa) {
                                maxDuration = tempAa;
                            }
                            break;
                        case "wedo_motor_operators_b1":
                            itemBa = 1;//clockwise模式
                        case "wedo_motor_operators_b2":
                            if (bean.parameter1.equals("wedo_motor_operators_b2")) {
                                itemBa = 2;//counterwise模式
                            }
                            //换算为100毫秒为单位（即乘以10）
                            tempBa = (int) (Float.parseFloat(bean.angle) * 10);
                            //时长不足2则设为2
                            if (tempBa < 2) {
                                tempBa = 2;
                            }
                            if (maxDuration < tempBa) {
                                maxDuration = tempBa;
                            }
                            break;
                        case "wedo_motor_operators_c1":
                            itemCa = 1;//clockwise模式
                        case "wedo_motor_operators_c2":
                            if (bean.parameter1.equals("wedo_motor_operators_c2")) {
                                itemCa = 2;//counterwise模式
                            }
                            //换算为100毫秒为单位（即乘以10）
                            tempCa = (int) (Float.parseFloat(bean.angle) * 10);
                            //时长不足2则设为2
                            if (tempCa < 2) {
                                tempCa = 2;
                            }
                            if (maxDuration < tempCa) {
                                maxDuration = tempCa;
                            }
                            break;
                        case "wedo_motor_operators_d1":
                            itemDa = 1;//clockwise模式
                        case "wedo_motor_operators_d2":
                            if (bean.parameter1.equals("wedo_motor_operators_d2")) {
                                itemDa = 2;//counterwise模式
                            }
                            //换算为100毫秒为单位（即乘以10）
                            tempDa = (int) (Float.parseFloat(bean.angle) * 10);
                            //时长不足2则设为2
                            if (tempDa < 2) {
                                tempDa = 2;
                            }
                            if (maxDuration < tempDa) {
                                maxDuration = tempDa;
                            }
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            //更新abcd的转动速度
            controlUtil.setMotorABCD(getSpeedByParameter(itemAa), getSpeedByParameter(itemBa)
                    , getSpeedByParameter(itemCa), getSpeedByParameter(itemDa));
            // Example: A for 1.5 s and B for 0.1 s give maxDuration 15 and ticks 0 to 15. At tick
            // 0 the unnamed C and D match their zero tick and are set to 0 with one send. B stops
            // at tick 2 and A at tick 15, about 1.6 s in all.
            int loopCount = maxDuration + 1;
            //多循环一次，保证时长最长的电机也能被停止
            for (int i = 0; i < loopCount; i++) {
                if (threadStop) {
                    break;
                }
                try {
                    boolean dataChange = false;//cb26数据是否有改变标志
                    if (tempAa == i) {
                        controlUtil.setMotorA(0);
                        dataChange = true;
                    }
                    if (tempBa == i) {
                        controlUtil.setMotorB(0);
                        dataChange = true;
                    }
                    if (tempCa == i) {
                        controlUtil.setMotorC(0);
                        dataChange = true;
                    }
                    if (tempDa == i) {
                        controlUtil.setMotorD(0);
                        dataChange = true;
                    }
                    // One send per tick covers every motor stopped on that tick; a tick with no
                    // change sends nothing.
                    if (dataChange) {
                        controlUtil.sendData();
                    }
                    Thread.sleep(100);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
        }
    }

    /**
     * Maps a mode from motionAbcdRotate: 1 gives upSpeed, 2 gives backSpeed, and any other value,
     * including 0 for an unnamed motor, gives 128.
     */
    private int getSpeedByParameter(int mode) {
        int speed;
        switch (mode) {
            case 1:
                speed = upSpeed;
                break;
            case 2:
                speed = backSpeed;
                break;
            default:
                speed = 128;
                break;
        }
        return speed;
    }

    /**
     * 重复做某事，也是递归处理
     */
    private void repeatSendData(NormalBlueDataModel bean) {
        // A value that fails to parse leaves times at 0, so the body is skipped. Fractions are cut
        // off, so "2.7" runs the body twice.
        int times = 0;
        try {
            times = (int) Float.parseFloat(xmlDataUtils.handingValueNode(bean.value));
        } catch (Exception e) {
            e.printStackTrace();
        }
        for (int i = 0; i < times; i++) {
            if (threadStop) {
                break;
            }
            handlerListSendData(bean.list);
        }
    }

    /**
     * 永远做某事，同时开启多少个线程都一直做此事（递归处理）
     */
    private void foreverSendData(final NormalBlueDataModel bean) {
        // The 100 ms pause between passes means a body with no waits does not loop without a
        // break. An interrupt during the pause is caught, and the flag is then checked again.
        while (!threadStop) {
            handlerListSendData(bean.list);
            try {
                Thread.sleep(100);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 普通数据发送方法
     */
    private void normalSendData(NormalBlueDataModel bean) {
        int intValue;
        if (threadStop) {
            return;
        }
        switch (bean.action) {
            case "sound_playuntildone":
            case "sound_car"://汽车
            case "sound_play":
                //发送数据，播放音频，传递文件名称
                soundUtils.playAllMusic(bean.parameter1);
                //增加一定时长，等会响
                try {
                    // Waits for bean.times milliseconds, as given by the parsed block, before the
                    // next block.
                    Thread.sleep(bean.times);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "extension_music_play_note":
                //发送数据，播放音频，传递音调值
                try {
                    // The length is in whole seconds: "2.5" becomes 2, so the wait is 2000 ms. A
                    // bad number skips the note, because the parse comes before playback.
                    int sleepTime = (int) Float.parseFloat(bean.parameter2);
                    sleepTime = sleepTime * 1000;
                    soundUtils.playAllMusic(bean.parameter1);
                    //增加一定时长，等会响
                    Thread.sleep(sleepTime);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "sound_setvolumeto":
                //音量百分比调整
                try {
                    // Clamped to 0–100, then turned into a fraction: 150 becomes 1.0 and 40
                    // becomes 0.4.
                    intValue = (int) Float.parseFloat(bean.parameter1);
                    if (intValue > 100) {
                        intValue = 100;
                    }
                    if (intValue < 0) {
                        intValue = 0;
                    }
                    soundUtils.setVolume(intValue / 100.0f);
                    //延时等待增加音量
                    Thread.sleep(500);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "sound_changevolumeby":
                //音量百分比按某方式改变
                try {
                    intValue = (int) Float.parseFloat(bean.parameter1);
                    // Passed as a signed fraction without clamping here: -10 becomes -0.1.
                    soundUtils.changeVolue(intValue / 100.0f);
                    //延时等待增加音量
                    Thread.sleep(500);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "control_wait":
                // The value node overwrites parameter1 and is then read as seconds, so "0.5" waits
                // 500 ms. A bad number means no wait.
                bean.parameter1 = xmlDataUtils.handingValueNode(bean.value);
                try {
                    Thread.sleep((long) (Float.parseFloat(bean.parameter1) * 1000));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "motion_abcd_stop":
                //abcd电机停止
                controlUtil.resetData();
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                break;
            case "wedo_motor_operators":
                try {
                    // Seconds from the value node, converted to milliseconds: "2" gives 2000. If
                    // the parse fails, no motor is set.
                    long time1 = (long) (Float.parseFloat(xmlDataUtils.handingValueNode(bean.value)) * 1000);
                    //1,正转，2，反转，具体马达由下拉条确定
                    switch (bean.parameter1) {
                        case "wedo_motor_operators_a1":
                            controlUtil.setMotorA(upSpeed);
                            break;
                        case "wedo_motor_operators_a2":
                            controlUtil.setMotorA(backSpeed);
                            break;
                        case "wedo_motor_operators_b1":
                            controlUtil.setMotorB(upSpeed);
                            break;
                        case "wedo_motor_operators_b2":
                            controlUtil.setMotorB(backSpeed);
                            break;
                        case "wedo_motor_operators_c1":
                            controlUtil.setMotorC(upSpeed);
                            break;
                        case "wedo_motor_operators_c2":
                            controlUtil.setMotorC(backSpeed);
                            break;
                        case "wedo_motor_operators_d1":
                            controlUtil.setMotorD(upSpeed);
                            break;
                        case "wedo_motor_operators_d2":
                            controlUtil.setMotorD(backSpeed);
                            break;
                        default:
                            break;
                    }
                    // The motor runs for its seconds, then every motor is reset, even after a failed parse.
                    Thread.sleep(time1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //停止电机并清除动作
                controlUtil.resetData();
                break;
            case "wedo_motorspeed":
                // Sets the shared speeds that later motor blocks use in all threads; any other
                // value leaves them unchanged. They last until dataReset.
                switch (bean.parameter1) {
                    case "medium":
                        upSpeed = 50;
                        backSpeed = -50;
                        break;
                    case "fast":
                        upSpeed = 100;
                        backSpeed = -100;
                        break;
                    case "slow":
                        upSpeed = 30;
                        backSpeed = -30;
                        break;
                }
                break;
            default:
                break;
        }
    }

}
