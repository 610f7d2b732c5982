package com.google.android.gms.maps;

import androidx.annotation.AttrRes;
import androidx.annotation.IdRes;
import androidx.annotation.StyleableRes;

public final class R {
    private R() {
    }

    public static final class attr {
        @AttrRes
        public static final int ambientEnabled = 2130968633;
        @AttrRes
        public static final int backgroundColor = 2130968657;
        @AttrRes
        public static final int cameraBearing = 2130968746;
        @AttrRes
        public static final int cameraMaxZoomPreference = 2130968747;
        @AttrRes
        public static final int cameraMinZoomPreference = 2130968748;
        @AttrRes
        public static final int cameraTargetLat = 2130968749;
        @AttrRes
        public static final int cameraTargetLng = 2130968750;
        @AttrRes
        public static final int cameraTilt = 2130968751;
        @AttrRes
        public static final int cameraZoom = 2130968752;
        @AttrRes
        public static final int latLngBoundsNorthEastLatitude = 2130969346;
        @AttrRes
        public static final int latLngBoundsNorthEastLongitude = 2130969347;
        @AttrRes
        public static final int latLngBoundsSouthWestLatitude = 2130969348;
        @AttrRes
        public static final int latLngBoundsSouthWestLongitude = 2130969349;
        @AttrRes
        public static final int liteMode = 2130969457;
        @AttrRes
        public static final int mapId = 2130969477;
        @AttrRes
        public static final int mapType = 2130969478;
        @AttrRes
        public static final int uiCompass = 2130970226;
        @AttrRes
        public static final int uiMapToolbar = 2130970227;
        @AttrRes
        public static final int uiRotateGestures = 2130970228;
        @AttrRes
        public static final int uiScrollGestures = 2130970229;
        @AttrRes
        public static final int uiScrollGesturesDuringRotateOrZoom = 2130970230;
        @AttrRes
        public static final int uiTiltGestures = 2130970231;
        @AttrRes
        public static final int uiZoomControls = 2130970232;
        @AttrRes
        public static final int uiZoomGestures = 2130970233;
        @AttrRes
        public static final int useViewLifecycle = 2130970251;
        @AttrRes
        public static final int zOrderOnTop = 2130970292;

        private attr() {
        }
    }

    public static final class styleable {
        @StyleableRes
        public static final int MapAttrs_ambientEnabled = 0x0;
        @StyleableRes
        public static final int MapAttrs_backgroundColor = 0x1;
        @StyleableRes
        public static final int MapAttrs_cameraBearing = 0x2;
        @StyleableRes
        public static final int MapAttrs_cameraMaxZoomPreference = 0x3;
        @StyleableRes
        public static final int MapAttrs_cameraMinZoomPreference = 0x4;
        @StyleableRes
        public static final int MapAttrs_cameraTargetLat = 0x5;
        @StyleableRes
        public static final int MapAttrs_cameraTargetLng = 0x6;
        @StyleableRes
        public static final int MapAttrs_cameraTilt = 0x7;
        @StyleableRes
        public static final int MapAttrs_cameraZoom = 0x8;
        @StyleableRes
        public static final int MapAttrs_latLngBoundsNorthEastLatitude = 0x9;
        @StyleableRes
        public static final int MapAttrs_latLngBoundsNorthEastLongitude = 0xa;
        @StyleableRes
        public static final int MapAttrs_latLngBoundsSouthWestLatitude = 0xb;
        @StyleableRes
        public static final int MapAttrs_latLngBoundsSouthWestLongitude = 0xc;
        @StyleableRes
        public static final int MapAttrs_liteMode = 0xd;
        @StyleableRes
        public static final int MapAttrs_mapId = 0xe;
        @StyleableRes
        public static final int MapAttrs_mapType = 0xf;
        @StyleableRes
        public static final int MapAttrs_uiCompass = 0x10;
        @StyleableRes
        public static final int MapAttrs_uiMapToolbar = 0x11;
        @StyleableRes
        public static final int MapAttrs_uiRotateGestures = 0x12;
        @StyleableRes
        public static final int MapAttrs_uiScrollGestures = 0x13;
        @StyleableRes
        public static final int MapAttrs_uiScrollGesturesDuringRotateOrZoom = 0x14;
        @StyleableRes
        public static final int MapAttrs_uiTiltGestures = 0x15;
        @StyleableRes
        public static final int MapAttrs_uiZoomControls = 0x16;
        @StyleableRes
        public static final int MapAttrs_uiZoomGestures = 0x17;
        @StyleableRes
        public static final int MapAttrs_useViewLifecycle = 0x18;
        @StyleableRes
        public static final int MapAttrs_zOrderOnTop = 0x19;
        @StyleableRes
        public static final int[] MapAttrs = new int[]{2130968633, 2130968657, 2130968746, 2130968747, 2130968748, 2130968749, 2130968750, 2130968751, 2130968752, 2130969346, 2130969347, 2130969348, 2130969349, 2130969457, 2130969477, 2130969478, 2130970226, 2130970227, 2130970228, 2130970229, 2130970230, 2130970231, 2130970232, 2130970233, 2130970251, 2130970292};

        private styleable() {
        }
    }

    public static final class id {
        @IdRes
        public static final int hybrid = 2131362300;
        @IdRes
        public static final int none = 2131362493;
        @IdRes
        public static final int normal = 2131362494;
        @IdRes
        public static final int satellite = 2131362700;
        @IdRes
        public static final int terrain = 2131362830;

        private id() {
        }
    }
}
