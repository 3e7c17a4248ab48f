package com.skydoves.landscapist.platforms
