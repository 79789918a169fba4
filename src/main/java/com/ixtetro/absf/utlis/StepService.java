package com.ixtetro.absf.utlis;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.IBinder;

import com.dream.life.library.utlis.LogUtil;
import com.ixtetro.absf.bean.StepEntity;
import com.ixtetro.absf.db.StepDataDao;

/**
 * 计步服务: counts today's steps into StepDataDao (date "yyyy-MM-dd", the key MainActivity and
 * CountRankingAty read).
 * <p>
 * Uses the step counter sensor (steps since boot: today's count is the value minus the first value
 * seen today, kept in the "step_service" preferences), or else the step detector (one per event).
 * Without either sensor the service stays idle. Started by AllServiceUtlis.startAllService; needs
 * a manifest entry.
 */
public class StepService extends Service implements SensorEventListener {

    private static final String TAG = "StepService";
    private static final String PREF = "step_service";
    private static final String KEY_DATE = "date";
    private static final String KEY_BASE = "base";

    private SensorManager sensorManager;
    private boolean useCounter = false;
    private int todaySteps = 0;
    private String today = "";

    @Override
    public void onCreate() {
        super.onCreate();
        today = DateUtils.getCurrentDate3();
        todaySteps = readStoredSteps(today);
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager == null) {
            return;
        }
        Sensor counter = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        if (counter != null) {
            useCounter = true;
            sensorManager.registerListener(this, counter, SensorManager.SENSOR_DELAY_NORMAL);
            return;
        }
        Sensor detector = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);
        if (detector != null) {
            sensorManager.registerListener(this, detector, SensorManager.SENSOR_DELAY_NORMAL);
        } else {
            LogUtil.d(TAG, "no step sensor");
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        String date = DateUtils.getCurrentDate3();
        if (!date.equals(today)) {
            // 新的一天
            today = date;
            todaySteps = readStoredSteps(today);
        }
        if (useCounter) {
            int total = (int) event.values[0];
            SharedPreferences sp = getSharedPreferences(PREF, Context.MODE_PRIVATE);
            int base;
            if (!today.equals(sp.getString(KEY_DATE, "")) || total < sp.getInt(KEY_BASE, 0)) {
                // first value of the day, or the counter restarted (reboot): keep what is stored
                base = total - todaySteps;
                sp.edit().putString(KEY_DATE, today).putInt(KEY_BASE, base).apply();
            } else {
                base = sp.getInt(KEY_BASE, total);
            }
            todaySteps = Math.max(0, total - base);
        } else {
            todaySteps += Math.max(1, event.values.length > 0 ? (int) event.values[0] : 1);
        }
        saveSteps(today, todaySteps);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    private int readStoredSteps(String date) {
        try {
            StepEntity entity = StepDataDao.getInstances(this).getCurDataByDate(date);
            if (entity != null && entity.getStep() != null) {
                return Integer.parseInt(entity.getStep());
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "read steps: " + e);
        }
        return 0;
    }

    private void saveSteps(String date, int steps) {
        try {
            StepDataDao dao = StepDataDao.getInstances(this);
            StepEntity entity = new StepEntity();
            entity.setDate(date);
            entity.setStep(String.valueOf(steps));
            StepEntity stored = dao.getCurDataByDate(date);
            if (stored == null || stored.getDate() == null) {
                dao.addNewData(entity);
            } else {
                dao.updateCurData(entity, this);
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "save steps: " + e);
        }
    }

    @Override
    public void onDestroy() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
        super.onDestroy();
    }
}
