/*
 * Fetches home recommendations for the given product ids and member number, and collects the
 * results into RecommendHomeCollector.
 */
package com.alnedex.halfclub.viewmodel

import java.util.ArrayList

suspend fun MainViewModel.getRecommendHome(productIds: ArrayList<String>, memNo: String) =
    repository.getRecommendHome(productIds, memNo).collect(RecommendHomeCollector(this))
