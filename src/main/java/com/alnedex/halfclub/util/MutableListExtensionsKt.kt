package com.alnedex.halfclub.util
