package com.alnedex.halfclub.util

/**
 * Entries take their ordinal from their position, so inserting or reordering one shifts the
 * ordinal of every entry after it.
 */
enum class ViewType {
    // TYPE FOR EXHIBITION TEMPLATE
    HMO_B_001, // 이미지 베너
    HMO_B_002, // 상품 애니메이션 배너
    HMO_B_004, // 별첨 이미지
    HMO_B_006, // 만 7세 착용 문구
    HMO_B_007, // 구분선/여백
    HMO_B_008, // 카운트 다운 배너
    HMO_B_009, // 月 정기 배송 예약 상품
    HMO_B_010, // 장바구니 요약정보
    /**
     * Suffixed entries such as _DETAIL, _TITLE, _TAB and _META are separate constants with their
     * own ordinals.
     */
    HMO_B_010_DETAIL, // 장바구니 요약정보(무료배송팝업)
    HMO_B_012, // 헤더
    HMO_B_013, // 연령대, 키/몸무게 정보
    HMO_B_014, // 상품평 한 줄 평
    HMO_B_015, // best or lower best
    HMO_B_022, // 연령 별 페이지 헤더 타이틀
    HMO_B_023, // 상품평 unit
    HMO_B_024, // 후기했어요 unit (썸네일)
    HMO_B_025, // banner
    HMO_B_026, // 배송정보, 사업자 정보
    HMO_B_027, // fixed banner
    HMO_B_028, // double-tab
    HMO_B_028_TITLE, // double-tab(title)
    HMO_B_028_TAB, // double-tab detailview
    HMO_B_029, // 배송 중 상품 unit
    HMO_BB_001, // 일반 스크린
    HMO_F_001, // section separator
    HMO_F_004, // floating button
    HMO_F_005, // overlap banner
    HMO_F_006, // overlap banner
    HMO_F_019, // overlap banner
    HMO_P_001, // 상품 기본 타이틀
    HMO_P_002, // 상품 할인 타이틀하단
    HMO_P_003, // 상품 유통기한
    HMO_P_004, // 상품 타겟텍스트
    HMO_P_005, // 상품 설명
    HMO_P_006, // 상품 위시리스트 및 공유하기
    HMO_P_007, // 상품 메타정보(별점, 판매수)
    HMO_P_011, // 상품 옵션
    HMO_P_013, // 회원 정보 배너
    HMO_P_018, // 유사 상품 추천
    HMO_P_019, // 스마트 광고
    /**
     * This entry sits after HMO_P_019 rather than next to HMO_P_013, so an ordinal cannot be
     * worked out from the numeric code.
     */
    HMO_P_013_DETAIL, // 회원 정보 배너 상세보기
    HMO_P_027, // 태그 리스트
    HMO_P_027_DETAIL, // 태그 리스트
    HMO_P_027_TITLE, // 태그 리스트 타이틀
    HMO_P_027_META, // 태그 리스트 타이틀
    HMO_P_027_TRIPLE, // 상품 노출
    HMO_P_028, // 베스트 추린상품
    HMO_P_028_TITLE, // 베스트 추린상품 타이틀
    HMO_P_028_TAB, // 베스트 추린상품 탭/버튼
    HMO_P_028_DETAIL_TITLE, // 추린상품 상품title
    HMO_P_028_DETAIL, // 추린상품 상품(좌우2개) 비교박스 사용
    HMO_P_028_DETAIL_DOUBLE, // 추린상품 상품(좌우2개)
    HMO_P_033, // 신규 상품 특장점
    HMO_P_033_DETAIL, // 신규 상품 특장점
    HMO_P_036, // 카테고리 순위 상품
    HMO_P_036_DETAIL_TITLE, // 카테고리 순위 상품 group
    HMO_P_036_DETAIL, // 카테고리 순위 상품
    HMO_P_036_DETAIL_TRIPLE, // 카테고리 순위 상품
    HMO_P_038, // 할인 최대 혜택
    HMO_P_038_DETAIL, // 할인 최대 혜택
    HMO_P_038_TITLE, // 할인 최대 혜택 타이틀
    HMO_P_038_META, // 할인 최대 혜택
    HMO_P_039, // 추천 세트 이름
    HMO_P_039_DETAIL, // 추천 세트 상품 이름
    HMO_P_041, // 수상 정보
    HMO_P_042, // 리뷰 키워드 컨셉
    HMO_P_042_TITLE, // 리뷰 키워드 컨셉(top) : 타이틀,총별점,총리뷰,뷰썸네일
    HMO_P_042_META, // kw 정보
    HMO_P_044, // 간편식 장바구니 넣기
    HMO_P_048, // 가전용 부가세 문구
    HMO_P_050, // 빅보라
    HMO_P_051, // 재입고 알림
    HMO_P_052, // 눈으로 확인하는 영양성분
    HMO_P_053, // 고민 해소 포인트
    HMO_P_058, // 원더포켓
    HMO_P_059, // 눈으로 확인하는 효능, 효과
    HMO_P_060, // 전성분
    HMO_P_061, // 태깅배열
    HMO_P_064, // 장바구니 적용 부족배송비
    HMO_PP_001, // 팝업 title+x button
    HMO_PP_002, // 팝업 x button

    // TYPE EXTENDED
    BEST_CATEGORY,
    /**
     * The extended types come after all template types, so their ordinals start right after
     * HMO_PP_002.
     */
    BEST_TITLE,
    BEST_ITEM,
    BEST_ITEM_TRIPLE,
    BEST_BRAND,
    LNB_CATEGORY,
    EVENT_PLAN_TAB,
    EVENT_PLAN,
    COPYRIGHT,
    POPULAR_BRAND,
    FILTER_TAB,
    FILTER_SORT,
    FILTER_ONLY_HALF,
    FILTER_PRODUCT,
    FILTER_PRODUCT_TRIPLE
}
