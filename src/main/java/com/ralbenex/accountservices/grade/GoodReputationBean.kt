package com.ralbenex.accountservices.grade

/**
 * Every field has a default, so a no-arg constructor exists; rating stays off (open = false)
 * unless set.
 */
data class GoodReputationBean(
  var functionStartNum : Int = 2, //功能启动次数
  var timeOn : Long = 50L, //“时间控制”位置的数值
  var open : Boolean = false, // 是否开启评分功能
  var probability : Int = 100, //“匹配概率”位置的数值
  var popUpTiming : Boolean = false,//“星级弹窗时机”
  var popUpTimingPlan : String = "",//点击后的文案
  var popUpTimingCount : Int = 0, //点击后的次数
  var thatLaterClicks : Boolean = false,// 是否处理“以后再说”点击
  var thatLaterClicksPlan : String = "",//点击后的文案
  var thatLaterClicksCount : Int = 0, //点击后的次数
)
