/*
 * Holds a lookup table that turns a TaskType into a small case number. The table is indexed by
 * each constant's ordinal and is filled once, when the class is first initialized, with the
 * numbers 1 through 87. A type that no block assigns reads back as 0, the default value of a new
 * int array. Each assignment sits in its own try block. If a constant is absent from the TaskType
 * loaded at run time, NoSuchFieldError is thrown for that entry only, and the rest of the table
 * still fills.
 */
package com.evvitix.android.utils.colors;

class TaskTypeSwitchMap {
    /**
     * Sized from TaskType.values().length so every ordinal is a valid index. Despite the name, the
     * entries hold case numbers, not ordinals: for example, the slot at LOGIN's ordinal holds 1.
     */
    static final int[] taskTypeOrdinals = new int[TaskType.values().length];

    static {
        // These blocks run top to bottom once, on first use of this class. Reading
        // taskTypeOrdinals[TaskType.TASK_TYPE_LOGIN.ordinal()] afterwards yields 1, whatever
        // ordinal LOGIN has.
        try {
            // This cannot go out of bounds, because an ordinal is always below values().length,
            // the array size.
            taskTypeOrdinals[TaskType.TASK_TYPE_LOGIN.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            taskTypeOrdinals[TaskType.TASK_TYPE_UMUpdUser.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            taskTypeOrdinals[TaskType.TASK_TYPE_QryUserSwitch.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            taskTypeOrdinals[TaskType.TASK_TYPE_DealUserSwitch.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            // QryAPPVersion, the third type InitTaskList adds, maps to 5, so a type's list
            // position and its case number are unrelated.
            taskTypeOrdinals[TaskType.TASK_TYPE_QryAPPVersion.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            taskTypeOrdinals[TaskType.TASK_TYPE_QryDiscovery.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            // UMUpdUser_New is a distinct constant from UMUpdUser, so it fills its own slot with 7
            // and leaves case 2 to UMUpdUser.
            taskTypeOrdinals[TaskType.TASK_TYPE_UMUpdUser_New.ordinal()] = 7;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            taskTypeOrdinals[TaskType.TASK_TYPE_UpdHeadImage.ordinal()] = 8;
        } catch (NoSuchFieldError unused8) {
        }
        try {
            taskTypeOrdinals[TaskType.TASK_TYPE_QryJewelInfo.ordinal()] = 9;
        } catch (NoSuchFieldError unused9) {
        }
        try {
            taskTypeOrdinals[TaskType.TASK_TYPE_QryProdInfo.ordinal()] = 10;
        } catch (NoSuchFieldError unused10) {
        }
        try {
            taskTypeOrdinals[TaskType.TASK_TYPE_QryUserProd.ordinal()] = 11;
        } catch (NoSuchFieldError unused11) {
        }
        try {
            taskTypeOrdinals[TaskType.TASK_TYPE_DealUserProd.ordinal()] = 12;
        } catch (NoSuchFieldError unused12) {
        }
        try {
            // Numbers follow the order of these blocks, 13 for DealUserSos and then 14 for
            // QryUserSos. The ordinals act only as indexes and never decide a number.
            taskTypeOrdinals[TaskType.TASK_TYPE_DealUserSos.ordinal()] = 13;
        } catch (NoSuchFieldError unused13) {
        }
        try {
            taskTypeOrdinals[TaskType.TASK_TYPE_QryUserSos.ordinal()] = 14;
        } catch (NoSuchFieldError unused14) {
        }
        try {
            taskTypeOrdinals[TaskType.TASK_TYPE_AddUserBind.ordinal()] = 15;
        } catch (NoSuchFieldError unused15) {
        }
        try {
            // AddBarTurn gets 16 by the same pattern: index by ordinal and store a constant.
            // Nothing here reads the array back, so every value is fixed at initialization.
            taskTypeOrdinals[TaskType.TASK_TYPE_AddBarTurn.ordinal()] = 16;
        } catch (NoSuchFieldError unused16) {
        }
        try {
            taskTypeOrdinals[TaskType.TASK_TYPE_DealUserAdvice.ordinal()] = 17;
        } catch (NoSuchFieldError unused17) {
        }
        try {
            taskTypeOrdinals[TaskType.TASK_TYPE_QryDefaultPlayer.ordinal()] = 18;
        } catch (NoSuchFieldError unused18) {
        }
        try {
            taskTypeOrdinals[TaskType.TASK_TYPE_UpdPlayerImage.ordinal()] = 19;
        } catch (NoSuchFieldError unused19) {
        }
        try {
            // ADDUser, the last of InitTaskList's seven types, maps to 20, so a lookup on that
            // list's final element at index 6 gives 20.
            taskTypeOrdinals[TaskType.TASK_TYPE_ADDUser.ordinal()] = 20;
        } catch (NoSuchFieldError unused20) {
        }
        try {
            taskTypeOrdinals[TaskType.TASK_TYPE_QryUser.ordinal()] = 21;
        } catch (NoSuchFieldError unused21) {
        }
        try {
            taskTypeOrdinals[TaskType.TASK_TYPE_QryUserAppRmd.ordinal()] = 22;
        } catch (NoSuchFieldError unused22) {
        }
        try {
            taskTypeOrdinals[TaskType.TASK_TYPE_QryAppType.ordinal()] = 23;
        } catch (NoSuchFieldError unused23) {
        }
        try {
            taskTypeOrdinals[TaskType.TASK_TYPE_DealUserAppRmd.ordinal()] = 24;
        } catch (NoSuchFieldError unused24) {
        }
        try {
            taskTypeOrdinals[TaskType.TASK_TYPE_DealUserVip.ordinal()] = 25;
        } catch (NoSuchFieldError unused25) {
        }
        try {
            taskTypeOrdinals[TaskType.TASK_TYPE_QryUserVip.ordinal()] = 26;
        } catch (NoSuchFieldError unused26) {
        }
        try {
            taskTypeOrdinals[TaskType.TASK_TYPE_DoUserSosSms.ordinal()] = 27;
        } catch (NoSuchFieldError unused27) {
        }
        // SendSmsCode, QryUserRegStatus and ResetUserPasswd take 28, 29 and 30, the same relative
        // order they have in InitTaskList.
        try {
            taskTypeOrdinals[TaskType.TASK_TYPE_SendSmsCode.ordinal()] = 28;
        } catch (NoSuchFieldError unused28) {
        }
        try {
            taskTypeOrdinals[TaskType.TASK_TYPE_QryUserRegStatus.ordinal()] = 29;
        } catch (NoSuchFieldError unused29) {
        }
        try {
            taskTypeOrdinals[TaskType.TASK_TYPE_ResetUserPasswd.ordinal()] = 30;
        } catch (NoSuchFieldError unused30) {
        }
        try {
            taskTypeOrdinals[TaskType.TASK_TYPE_DealUserExt.ordinal()] = 31;
        } catch (NoSuchFieldError unused31) {
        }
        try {
            taskTypeOrdinals[TaskType.TASK_TYPE_QryUserExt.ordinal()] = 32;
        } catch (NoSuchFieldError unused32) {
        }
        try {
            // QryStaticData gets 33. Like every block, it writes only the slot at its own ordinal,
            // so the blocks can be reordered without changing any stored number.
            taskTypeOrdinals[TaskType.TASK_TYPE_QryStaticData.ordinal()] = 33;
        } catch (NoSuchFieldError unused33) {
        }
        try {
            taskTypeOrdinals[TaskType.TASK_TYPE_QryUserLovers.ordinal()] = 34;
        } catch (NoSuchFieldError unused34) {
        }
        try {
            taskTypeOrdinals[TaskType.TASK_TYPE_QryLoversBindStatus.ordinal()] = 35;
        } catch (NoSuchFieldError unused35) {
        }
        try {
            taskTypeOrdinals[TaskType.TASK_TYPE_QryLoversScore.ordinal()] = 36;
        } catch (NoSuchFieldError unused36) {
        }
        try {
            taskTypeOrdinals[TaskType.TASK_TYPE_SendSweetWord.ordinal()] = 37;
        } catch (NoSuchFieldError unused37) {
        }
        try {
            taskTypeOrdinals[TaskType.TASK_TYPE_QrySweetWord.ordinal()] = 38;
        } catch (NoSuchFieldError unused38) {
        }
        try {
            taskTypeOrdinals[TaskType.TASK_TYPE_BindLovers.ordinal()] = 39;
        } catch (NoSuchFieldError unused39) {
        }
        try {
            taskTypeOrdinals[TaskType.TASK_TYPE_ConfirmeBindLovers.ordinal()] = 40;
        } catch (NoSuchFieldError unused40) {
        }
        try {
            taskTypeOrdinals[TaskType.TASK_TYPE_QrySweetStatInfo.ordinal()] = 41;
        } catch (NoSuchFieldError unused41) {
        }
        try {
            taskTypeOrdinals[TaskType.TASK_TYPE_QryPushInfo.ordinal()] = 42;
        } catch (NoSuchFieldError unused42) {
        }
        try {
            taskTypeOrdinals[TaskType.TASK_TYPE_DealPushInfo.ordinal()] = 43;
        } catch (NoSuchFieldError unused43) {
        }
        try {
            // If TASK_TYPE_PostionHeartBeat were absent from the loaded TaskType, the field access
            // would throw NoSuchFieldError and the empty catch would swallow it. No slot would be
            // written, and the next block, which stores 45 for UploadErrLog, would still run.
            taskTypeOrdinals[TaskType.TASK_TYPE_PostionHeartBeat.ordinal()] = 44;
        } catch (NoSuchFieldError unused44) {
        }
        try {
            taskTypeOrdinals[TaskType.TASK_TYPE_UploadErrLog.ordinal()] = 45;
        } catch (NoSuchFieldError unused45) {
        }
        try {
            taskTypeOrdinals[TaskType.TASK_TYPE_AddUserConnectLog.ordinal()] = 46;
        } catch (NoSuchFieldError unused46) {
        }
        try {
            taskTypeOrdinals[TaskType.TASK_TYPE_GetLoversTodayTogetherInfo.ordinal()] = 47;
        } catch (NoSuchFieldError unused47) {
        }
        try {
            taskTypeOrdinals[TaskType.TASK_TYPE_StatLoversTogetherInfo.ordinal()] = 48;
        } catch (NoSuchFieldError unused48) {
        }
        try {
            // The guard-mode entries are separate constants, so a lookup on QryWhetherBeingGuarded
            // gives 49 and one on DealGuardMode gives 50.
            taskTypeOrdinals[TaskType.TASK_TYPE_QryWhetherBeingGuarded.ordinal()] = 49;
        } catch (NoSuchFieldError unused49) {
        }
        try {
            taskTypeOrdinals[TaskType.TASK_TYPE_DealGuardMode.ordinal()] = 50;
        } catch (NoSuchFieldError unused50) {
        }
        try {
            taskTypeOrdinals[TaskType.TASK_TYPE_DealInvisibleMode.ordinal()] = 51;
        } catch (NoSuchFieldError unused51) {
        }
        try {
            taskTypeOrdinals[TaskType.TASK_TYPE_UpdScoreInfo.ordinal()] = 52;
        } catch (NoSuchFieldError unused52) {
        }
        try {
            taskTypeOrdinals[TaskType.TASK_TYPE_QrThrowKissRankInfo.ordinal()] = 53;
        } catch (NoSuchFieldError unused53) {
        }
        try {
            taskTypeOrdinals[TaskType.TASK_TYPE_QrHeartWord.ordinal()] = 54;
        } catch (NoSuchFieldError unused54) {
        }
        try {
            taskTypeOrdinals[TaskType.TASK_TYPE_ValidateWenDevice.ordinal()] = 55;
        } catch (NoSuchFieldError unused55) {
        }
        try {
            taskTypeOrdinals[TaskType.TASK_TYPE_HeartWordBind.ordinal()] = 56;
        } catch (NoSuchFieldError unused56) {
        }
        try {
            taskTypeOrdinals[TaskType.TASK_TYPE_HeartWordDealReply.ordinal()] = 57;
        } catch (NoSuchFieldError unused57) {
        }
        try {
            // A TaskType constant named in no block keeps 0 in its slot. A reader of this table
            // therefore sees the same 0 for it as for a constant whose block failed.
            taskTypeOrdinals[TaskType.TASK_TYPE_RequestAliCredentials.ordinal()] = 58;
        } catch (NoSuchFieldError unused58) {
        }
        try {
            taskTypeOrdinals[TaskType.TASK_TYPE_MorseTemplateQry.ordinal()] = 59;
        } catch (NoSuchFieldError unused59) {
        }
        try {
            // MorseWenwnePasswordQry gets 60, while the Deal and Push constants after it take 61
            // and 62, so related names do not share numbers.
            taskTypeOrdinals[TaskType.TASK_TYPE_MorseWenwnePasswordQry.ordinal()] = 60;
        } catch (NoSuchFieldError unused60) {
        }
        try {
            taskTypeOrdinals[TaskType.TASK_TYPE_MorseWenwnePasswordDeal.ordinal()] = 61;
        } catch (NoSuchFieldError unused61) {
        }
        try {
            taskTypeOrdinals[TaskType.TASK_TYPE_WenwnePasswordPush.ordinal()] = 62;
        } catch (NoSuchFieldError unused62) {
        }
        try {
            taskTypeOrdinals[TaskType.TASK_TYPE_DeleteHeartword.ordinal()] = 63;
        } catch (NoSuchFieldError unused63) {
        }
        try {
            taskTypeOrdinals[TaskType.TASK_TYPE_PrayerBeadsQry.ordinal()] = 64;
        } catch (NoSuchFieldError unused64) {
        }
        try {
            taskTypeOrdinals[TaskType.TASK_TYPE_PrayerRecordUpdate.ordinal()] = 65;
        } catch (NoSuchFieldError unused65) {
        }
        try {
            taskTypeOrdinals[TaskType.TASK_TYPE_PrayerRecordStat.ordinal()] = 66;
        } catch (NoSuchFieldError unused66) {
        }
        try {
            // APP_INIT is the first type InitTaskList adds, yet it receives 67, which shows the
            // numbering does not depend on any list order.
            taskTypeOrdinals[TaskType.TASK_TYPE_APP_INIT.ordinal()] = 67;
        } catch (NoSuchFieldError unused67) {
        }
        try {
            taskTypeOrdinals[TaskType.TASK_TYPE_USER_INDEX.ordinal()] = 68;
        } catch (NoSuchFieldError unused68) {
        }
        try {
            taskTypeOrdinals[TaskType.TASK_TYPE_QryFirmwareVersionInfo.ordinal()] = 69;
        } catch (NoSuchFieldError unused69) {
        }
        try {
            taskTypeOrdinals[TaskType.TASK_TYPE_ShortURLCreate.ordinal()] = 70;
        } catch (NoSuchFieldError unused70) {
        }
        try {
            // GetTodayCntStep, UpdCntStep and StatCntStep get 71, 72 and 73. When all 87 blocks
            // succeed, distinct constants get distinct numbers, so no two slots share a nonzero
            // value.
            taskTypeOrdinals[TaskType.TASK_TYPE_GetTodayCntStep.ordinal()] = 71;
        } catch (NoSuchFieldError unused71) {
        }
        try {
            taskTypeOrdinals[TaskType.TASK_TYPE_UpdCntStep.ordinal()] = 72;
        } catch (NoSuchFieldError unused72) {
        }
        try {
            taskTypeOrdinals[TaskType.TASK_TYPE_StatCntStep.ordinal()] = 73;
        } catch (NoSuchFieldError unused73) {
        }
        try {
            taskTypeOrdinals[TaskType.TASK_TYPE_QryUserTimeAlbum.ordinal()] = 74;
        } catch (NoSuchFieldError unused74) {
        }
        try {
            taskTypeOrdinals[TaskType.TASK_TYPE_DealUserTimeAlbum.ordinal()] = 75;
        } catch (NoSuchFieldError unused75) {
        }
        try {
            taskTypeOrdinals[TaskType.TASK_TYPE_DoTimeAlbumComment.ordinal()] = 76;
        } catch (NoSuchFieldError unused76) {
        }
        try {
            taskTypeOrdinals[TaskType.TASK_TYPE_DealUserProdSwitch.ordinal()] = 77;
        } catch (NoSuchFieldError unused77) {
        }
        try {
            taskTypeOrdinals[TaskType.TASK_TYPE_QryUserProdSwitch.ordinal()] = 78;
        } catch (NoSuchFieldError unused78) {
        }
        try {
            // Case numbers run consecutively from 1 with no gaps: QRY_SCHEDULE_TODAY is set in the
            // 79th block and gets 79.
            taskTypeOrdinals[TaskType.TASK_TYPE_QRY_SCHEDULE_TODAY.ordinal()] = 79;
        } catch (NoSuchFieldError unused79) {
        }
        try {
            taskTypeOrdinals[TaskType.TASK_TYPE_DEAL_SCHEDULE.ordinal()] = 80;
        } catch (NoSuchFieldError unused80) {
        }
        try {
            // The two memorial-day types differ by one in their slots, 81 for QRY_MEMORIAL_DAY and
            // 82 for DEAL_MEMORIAL_DAY.
            taskTypeOrdinals[TaskType.TASK_TYPE_QRY_MEMORIAL_DAY.ordinal()] = 81;
        } catch (NoSuchFieldError unused81) {
        }
        try {
            taskTypeOrdinals[TaskType.TASK_TYPE_DEAL_MEMORIAL_DAY.ordinal()] = 82;
        } catch (NoSuchFieldError unused82) {
        }
        try {
            taskTypeOrdinals[TaskType.TASK_TYPE_QRY_COMMON_REMIND_LIST.ordinal()] = 83;
        } catch (NoSuchFieldError unused83) {
        }
        try {
            taskTypeOrdinals[TaskType.TASK_TYPE_DEAL_MEMORIAL_BIRTHDAY.ordinal()] = 84;
        } catch (NoSuchFieldError unused84) {
        }
        try {
            taskTypeOrdinals[TaskType.TASK_TYPE_DEAL_USER_SPORT_REMIND_SWITCH.ordinal()] = 85;
        } catch (NoSuchFieldError unused85) {
        }
        try {
            taskTypeOrdinals[TaskType.TASK_TYPE_UPLOAD_AMUSE_BG.ordinal()] = 86;
        } catch (NoSuchFieldError unused86) {
        }
        // This is the last entry, 87. A further TaskType constant would need its own try block and
        // an unused number, 88 being next, placed before the static block closes.
        try {
            taskTypeOrdinals[TaskType.TASK_TYPE_UPLOAD_LOVER_BG.ordinal()] = 87;
        } catch (NoSuchFieldError unused87) {
        }
    }
}
