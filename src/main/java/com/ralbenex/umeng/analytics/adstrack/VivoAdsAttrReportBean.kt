/*
 * Top-level vivo payload: conversion records for one package, with source type defaulting to app.
 */
package com.ralbenex.umeng.analytics.adstrack

data class VivoAdsAttrReportBean(
    val dataList: MutableList<VivoAdsAttrReportData>,
    val pkgName: String,
    val srcType: String = "app",
)
