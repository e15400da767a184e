/*
 * Routes guidance events to the matching setter of an attached NaviDialog. Each event is an int
 * code plus a Bundle of details. One shared instance is reached through getInstance, and while no
 * dialog is attached every event is dropped. Text values are passed on as received, while image
 * events first decode byte arrays into bitmaps.
 */
package com.calrolix.ffb.libbaidumap.navi;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;

public class NaviInfoManager {

    private NaviDialog dialog = null;
    /**
     * Holder idiom: the instance is created when getInstance first touches this class. JVM class
     * initialization makes that creation happen once, even across threads.
     */
    private static class SingletonHolder {
        private  static NaviInfoManager instance = new NaviInfoManager();
    }

    private NaviInfoManager() {
    }

    public static NaviInfoManager getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * After this call, dispatchNaviEvent returns at once for every event while dialog stays null.
     */
    public void detachDialog() {
        dialog = null;
    }

    public void dispatchNaviEvent(int what,int arg1,int arg2,Bundle data) {
        if(dialog == null) {
            return;
        }
        // Codes 3, 4 and 16, and any code not listed, change nothing. For the codes that read
        // data, the Bundle must be non-null.
        switch (what) {
            case 3:
            case 4:
                break;
            case 5: {
                dialog.setNightMode(true);
                break;
            }
            case 6: {
                dialog.setNightMode(false);
                break;
            }
            case 16: {
                break;
            }
            case 17: {
                // The Bundle must hold road_turn_icon bytes, because their length is read before
                // decoding.
                byte[] iconBytes = data.getByteArray("road_turn_icon");
                Bitmap bitMap = BitmapFactory.decodeByteArray(iconBytes,0,iconBytes.length);
                dialog.setTurnIcon(bitMap);
                break;
        }
        case 18: {
                String str = data.getString("road_turn_distance");
                dialog.setTurnDistance(str);
                break;
            }
            case 19: {
                String str = data.getString("next_road_name");
                // A null or empty name is ignored, so the dialog keeps showing the previous
                // next-road name.
                if (!TextUtils.isEmpty(str)) {
                    dialog.setNextRoadName(str);
                }
                break;
            }
            case 20: {
                String str = data.getString("current_road_name");
                // Same rule as for the next road: an empty current road name leaves the shown name
                // unchanged.
                if (!TextUtils.isEmpty(str)) {
                    dialog.setCurrentRoadName(str);
                }
                break;
            }
            case 21: {
                // Unlike the road names, the distance and time strings are passed through even
                // when they are null or empty.
                String str = data.getString("remain_distance");
                dialog.setRemainDistance(str);
                break;
            }
            case 22: {
                String str = data.getString("remain_time");
                dialog.setRemainTime(str);
                break;
            }
            case 24: {
                int type = data.getInt("type");
                byte[] bytesArrow = data.getByteArray("arrow_bmp");
                byte[] bytesArrowBg = data.getByteArray("bg_bmp");
                // Both arrow_bmp and bg_bmp must be present. Each is decoded separately, and the
                // pair is handed over together with the type int.
                Bitmap bitMapArrow = BitmapFactory.decodeByteArray(bytesArrow,0,bytesArrow.length);
                Bitmap bitMapBg = BitmapFactory.decodeByteArray(bytesArrowBg,0,bytesArrowBg.length);
                dialog.setArrowImage(type, bitMapArrow, bitMapBg);
                break;
            }
            case 25: {
                String remainDis = data.getString("remain_distance");
                String roadName = data.getString("road_name");
                int progress = data.getInt("progress");
                break;
            }
            case 26: {
                dialog.reset();
                break;
            }
            case 27: {
                int remainDis = data.getInt("distance");
                int remainTime = data.getInt("time");
                int tollFee = data.getInt("toll_fees");
                int trafficLight = data.getInt("lights_count");
                int oilMoney = data.getInt("gas_money");
                break;
            }
            case 31: {
                String nextEQuipName = data.getString("first_service_name");
                int nextEquipDis = data.getInt("first_service_distance");
                String second = data.getString("second_service_name");
                int sencondDis = data.getInt("second_service_distance");
                break;
            }
            case 32: {
                // Only arg1 is used here, converted to decimal text: arg1 = 42 sets the overview
                // text to "42".
                dialog.setOverviewText(String.valueOf(arg1));
                break;
            }
            case 33: {
                boolean bAlong = data.getBoolean("is_along");
                break;
            }
            default: {
                break;
            }
        }
    }
}
