package com.alnevex.myluckyapp.wheel.config

/** How the wheel's segment texts are aligned; [code] is the stored form. */
sealed class Alignment(@JvmField val code: Int)

object AutoAlignment : Alignment(0)

object RadialAlignment : Alignment(1)

object StraightAlignment : Alignment(2)
