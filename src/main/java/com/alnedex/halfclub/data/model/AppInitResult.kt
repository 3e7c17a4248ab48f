package com.alnedex.halfclub.data.model

/** MainActivity's start check: resultCd "0000" goes on, any other shows mainFloatMsg. */
class AppInitResult(val resultCd: String?, val mainFloatMsg: String?)
