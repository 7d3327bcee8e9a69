/*
 * Lists the automated test scenarios, giving each a Chinese display name through getName and a
 * fixed integer code through getType.
 */
package com.dormelin.weeye.test

enum class TestCaseType {

    PREVIEW_STABILITY,   // 预览稳定性
    PREVIEW_AND_PLAYBACK,//预览 回放切换
    PREVIEW_AND_EXIT,   // 预览退出测试
    PLAYBACK_AND_EXIT,   // 回放退出测试
    CLOUD_PLAYBACK_AND_EXIT,   // 云回放退出测试
    MULTI_AND_EXIT,      // 多画面退出测试
    IOT_INTERFACE;         // 自研IOT接口测试

    /**
     * TestCaseManager.addLog puts this name in its debug log line.
     */
    fun getName(): String {
        return when(this) {
            PREVIEW_STABILITY -> {
                "预览稳定性测试"
            }
            PREVIEW_AND_PLAYBACK -> {
                "预览回放切换测试"
            }
            PREVIEW_AND_EXIT -> {
                "预览退出测试"
            }
            PLAYBACK_AND_EXIT -> {
                "回放退出测试"
            }
            CLOUD_PLAYBACK_AND_EXIT -> {
                "云回放退出测试"
            }
            MULTI_AND_EXIT -> {
                "多画面退出测试"
            }
            IOT_INTERFACE -> {
                "自研IOT接口测试"
            }
        }
    }

    /**
     * Codes run from 1 to 7 in declaration order and are written by TestCaseManager into log rows.
     * They are spelled out rather than taken from ordinal, so reordering entries keeps them
     * unchanged, but editing a code would mismatch rows already saved.
     */
    fun getType(): Int {
        return when(this) {
            PREVIEW_STABILITY -> {
                1
            }
            PREVIEW_AND_PLAYBACK -> {
                2
            }
            PREVIEW_AND_EXIT -> {
                3
            }
            PLAYBACK_AND_EXIT -> {
                4
            }
            CLOUD_PLAYBACK_AND_EXIT -> {
                5
            }
            MULTI_AND_EXIT -> {
                6
            }
            IOT_INTERFACE -> {
                7
            }
        }
    }
}
