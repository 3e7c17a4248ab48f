/*
 * Stores each low-stock product list emission in p018LowStockProductListLiveData, suspending until
 * the repository flow completes.
 */
package com.alnedex.halfclub.viewmodel

suspend fun MainViewModel.fetchP018LowStockProductList() =
    repository.getLowStockProductList("Y", "30").collect {
        p018LowStockProductListLiveData.value = it
    }
