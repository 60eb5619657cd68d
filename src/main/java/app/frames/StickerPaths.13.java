package app.frames;

/**
 * Static paths to image resources for frames and stickers.
 */
public class StickerPaths {

    // --- Data Arrays for Resources ---

    /**
     * Paths for the winter Frame assets.
     */
    public static String[] frameWinterPaths = new String[] {
        "/FrameWinter/FrameWinter_1rFdiXgvKBjL.png", "/FrameWinter/FrameWinter_4hez1Ghii0C3.png", "/FrameWinter/FrameWinter_5kGF9QXgctNQ.png",
        "/FrameWinter/FrameWinter_6a4De6lKJY0f.png", "/FrameWinter/FrameWinter_6qS8ATQ81xay.png", "/FrameWinter/FrameWinter_6vy80lgVzEbm.png",
        "/FrameWinter/FrameWinter_73du80S8s143.png", "/FrameWinter/FrameWinter_7ouT7KntFGBF.png", "/FrameWinter/FrameWinter_8hBaiKjusbFU.png",
        "/FrameWinter/FrameWinter_bw1bFgViHXri.png", "/FrameWinter/FrameWinter_COTkxuWzMZzN.png", "/FrameWinter/FrameWinter_cxsaUdNRS4F9.png",
        "/FrameWinter/FrameWinter_D9KbLHg1fn21.png", "/FrameWinter/FrameWinter_dD9MTwYfXvRm.png", "/FrameWinter/FrameWinter_EjC6g2abOFdx.png",
        "/FrameWinter/FrameWinter_flsMMKLcZPaj.png", "/FrameWinter/FrameWinter_Get1KKWhEeNo.png", "/FrameWinter/FrameWinter_hfTmJb993R1X.png",
        "/FrameWinter/FrameWinter_HxOOk0CrmQnG.png", "/FrameWinter/FrameWinter_IBPC7phN6fUw.png", "/FrameWinter/FrameWinter_IViI0L05uhWM.png",
        "/FrameWinter/FrameWinter_k256L1CcSEDN.png", "/FrameWinter/FrameWinter_l2byEQUYNx3F.png", "/FrameWinter/FrameWinter_lToOtGi38VMJ.png",
        "/FrameWinter/FrameWinter_M1c9cVJzeggb.png", "/FrameWinter/FrameWinter_m6GcgGS3Mcxh.png", "/FrameWinter/FrameWinter_m6ZPmhueLbeT.png",
        "/FrameWinter/FrameWinter_MEwEhYve7bbD.png", "/FrameWinter/FrameWinter_mFVq9tWNvs8M.png", "/FrameWinter/FrameWinter_ov0ysu3gsrxw.png",
        "/FrameWinter/FrameWinter_OZ6BZIfaiOpy.png", "/FrameWinter/FrameWinter_prkmNrGshyzH.png", "/FrameWinter/FrameWinter_pZf265VLuy67.png",
        "/FrameWinter/FrameWinter_qxnNY46GDav0.png", "/FrameWinter/FrameWinter_R5MQ1v4xnNc3.png", "/FrameWinter/FrameWinter_R9AtmhBvUvR1.png",
        "/FrameWinter/FrameWinter_rxzzagsaPxiF.png", "/FrameWinter/FrameWinter_sIiMGeMwvQHw.png", "/FrameWinter/FrameWinter_SsL7qUkc31D6.png",
        "/FrameWinter/FrameWinter_suGtPRXIr0nF.png", "/FrameWinter/FrameWinter_UkU7VttL37pE.png", "/FrameWinter/FrameWinter_VJb3uN4yKf9g.png",
        "/FrameWinter/FrameWinter_vz2BdKd11j1j.png", "/FrameWinter/FrameWinter_w8VpWo1rWUB1.png", "/FrameWinter/FrameWinter_wH5eRvQPuNNy.png",
        "/FrameWinter/FrameWinter_WMAnzEIf6Ytu.png", "/FrameWinter/FrameWinter_wpVx9XVqxSrt.png", "/FrameWinter/FrameWinter_WVWoyP3n1J2w.png",
        "/FrameWinter/FrameWinter_xn1noxT9yYRU.png", "/FrameWinter/FrameWinter_yh20zyexKD6p.png", "/FrameWinter/FrameWinter_yyMuD5fEBTps.png",
        "/FrameWinter/FrameWinter_z5fgqteV3vh3.png"
    };

    /**
     * Paths for "H" related sticker assets.
     */
    public static String[] stickerHPaths = new String[] {
        "/ListStickerH/ListStickerH_0KmhQdJ2rkm5.png", "/ListStickerH/ListStickerH_1WtDUN2BKFp3.png", "/ListStickerH/ListStickerH_4Agg7DhwxN8E.png",
        "/ListStickerH/ListStickerH_4kvrMvz4enVw.png", "/ListStickerH/ListStickerH_4OlnP4t0D7x0.png", "/ListStickerH/ListStickerH_5YO1Lj9pUMIf.png",
        "/ListStickerH/ListStickerH_6CJolXhSS73Q.png", "/ListStickerH/ListStickerH_856jMhXuYZ44.png", "/ListStickerH/ListStickerH_8917zTpjqOn7.png",
        "/ListStickerH/ListStickerH_8jjY40u0rUMW.png", "/ListStickerH/ListStickerH_9NQobDJYe8cC.png", "/ListStickerH/ListStickerH_aCxcDZo7vCLb.png",
        "/ListStickerH/ListStickerH_bFHCkhRVqCKr.png", "/ListStickerH/ListStickerH_BkU0s15J9BGG.png", "/ListStickerH/ListStickerH_bZgIUcdMoOFI.png",
        "/ListStickerH/ListStickerH_CkRJaqje1tAZ.png", "/ListStickerH/ListStickerH_fbwFAvflr7ts.png", "/ListStickerH/ListStickerH_GBF0Pjh4Rqch.png",
        "/ListStickerH/ListStickerH_gLC2vKhpKj1d.png", "/ListStickerH/ListStickerH_GlRZPnz1oXeh.png", "/ListStickerH/ListStickerH_GXSpT9Lr2qew.png",
        "/ListStickerH/ListStickerH_Il4tk0dma9yW.png", "/ListStickerH/ListStickerH_iu1yFj8HoQCm.png", "/ListStickerH/ListStickerH_jgWTosTpFKRZ.png",
        "/ListStickerH/ListStickerH_jPxDbUlMvMoK.png", "/ListStickerH/ListStickerH_JtRadhc9Hzb2.png", "/ListStickerH/ListStickerH_k3RuhK1RqqM5.png",
        "/ListStickerH/ListStickerH_KaqkxtBG0XNy.png", "/ListStickerH/ListStickerH_kKRXeR9hJRVy.png", "/ListStickerH/ListStickerH_KytAvH5dAD11.png",
        "/ListStickerH/ListStickerH_MYyJ468SBBd4.png", "/ListStickerH/ListStickerH_nQLpqPpckAIY.png", "/ListStickerH/ListStickerH_OdLdpzyIr6VG.png",
        "/ListStickerH/ListStickerH_oji22KNaTo4x.png", "/ListStickerH/ListStickerH_opCJzGMeUPKO.png", "/ListStickerH/ListStickerH_oRYasafNvdO8.png",
        "/ListStickerH/ListStickerH_pS6mTJKaRz6p.png", "/ListStickerH/ListStickerH_Q7rixKfEJZix.png", "/ListStickerH/ListStickerH_R2XkrQw7AZ0Q.png",
        "/ListStickerH/ListStickerH_RaO8egueiDn1.png", "/ListStickerH/ListStickerH_rSmBxBuwE6Pg.png", "/ListStickerH/ListStickerH_swo9z7BjEVZM.png",
        "/ListStickerH/ListStickerH_trrhnlE0tkB2.png", "/ListStickerH/ListStickerH_URzoabFfMRYm.png", "/ListStickerH/ListStickerH_UZgsA9nWdtyx.png",
        "/ListStickerH/ListStickerH_Wa1KL02ckLMk.png", "/ListStickerH/ListStickerH_WlAcI1O1JMNL.png", "/ListStickerH/ListStickerH_wQQJfKevwblA.png",
        "/ListStickerH/ListStickerH_Z4uMMwnSALr0.png", "/ListStickerH/ListStickerH_zWuDTUDdX8mJ.png"
    };

    /**
     * Paths for "Love" related sticker assets.
     */
    public static String[] stickerLovePaths = new String[] {
        "/ListStickerLove/ListStickerLove_0MVdpVdbrwwC.png", "/ListStickerLove/ListStickerLove_2TTkFjY8Ywf3.png", "/ListStickerLove/ListStickerLove_3JeidfRcC67n.png",
        "/ListStickerLove/ListStickerLove_47jbi2Gh9dHa.png", "/ListStickerLove/ListStickerLove_4l7peTAwhjN8.png", "/ListStickerLove/ListStickerLove_52NkQaEfOnHl.png",
        "/ListStickerLove/ListStickerLove_5JhlrJCFN20d.png", "/ListStickerLove/ListStickerLove_77knqXpheEru.png", "/ListStickerLove/ListStickerLove_8mCFANOnqtFj.png",
        "/ListStickerLove/ListStickerLove_9wiuHw87yuNr.png", "/ListStickerLove/ListStickerLove_bAd19d5oPjmc.png", "/ListStickerLove/ListStickerLove_bHKuKFIWwEI2.png",
        "/ListStickerLove/ListStickerLove_BiHfJIgm46xS.png", "/ListStickerLove/ListStickerLove_BMeFmX1O3f0r.png", "/ListStickerLove/ListStickerLove_bqiWuUebAiGd.png",
        "/ListStickerLove/ListStickerLove_bVPlx6NQoAbG.png", "/ListStickerLove/ListStickerLove_bwrtKrY634hC.png", "/ListStickerLove/ListStickerLove_cDIlXbh83pxG.png",
        "/ListStickerLove/ListStickerLove_d0YxMK4CoGdH.png", "/ListStickerLove/ListStickerLove_d8VjfFU8aOb8.png", "/ListStickerLove/ListStickerLove_dKCznCx1UKoy.png",
        "/ListStickerLove/ListStickerLove_DTZkZCe7UWM6.png", "/ListStickerLove/ListStickerLove_FhXLmavekc4n.png", "/ListStickerLove/ListStickerLove_fRHGMZNY24as.png",
        "/ListStickerLove/ListStickerLove_gAnvsqxlZoEY.png", "/ListStickerLove/ListStickerLove_gQLlucPJ00xm.png", "/ListStickerLove/ListStickerLove_HdLBIoWE8dAw.png",
        "/ListStickerLove/ListStickerLove_iwdXGoUi3Pi1.png", "/ListStickerLove/ListStickerLove_KiwJFhgLo680.png", "/ListStickerLove/ListStickerLove_KRGVZd9vWTLj.png",
        "/ListStickerLove/ListStickerLove_kw0E3pQiHmyd.png", "/ListStickerLove/ListStickerLove_kXzTUg92p8AK.png", "/ListStickerLove/ListStickerLove_KzgiaEsHo1ni.png",
        "/ListStickerLove/ListStickerLove_L6pvBDJvdx4y.png", "/ListStickerLove/ListStickerLove_LoPogeb4ClSI.png", "/ListStickerLove/ListStickerLove_MGLqFQZZQX9x.png",
        "/ListStickerLove/ListStickerLove_NcLuRMvSFxjM.png", "/ListStickerLove/ListStickerLove_o6YjX7LR4lnp.png", "/ListStickerLove/ListStickerLove_oaYoyYw2FjpF.png",
        "/ListStickerLove/ListStickerLove_OPsosCD2cqna.png", "/ListStickerLove/ListStickerLove_PNo5zLl6Ll0T.png", "/ListStickerLove/ListStickerLove_Qg7MHgrsAAS4.png",
        "/ListStickerLove/ListStickerLove_qIJUIaKyBwxi.png", "/ListStickerLove/ListStickerLove_qSOnifWGVmoZ.png", "/ListStickerLove/ListStickerLove_RddPMK2ssBLy.png",
        "/ListStickerLove/ListStickerLove_rlUjm1ND9aHZ.png", "/ListStickerLove/ListStickerLove_rOfiMrg4Rw9D.png", "/ListStickerLove/ListStickerLove_RPvweUFJncoR.png",
        "/ListStickerLove/ListStickerLove_sa6rkiNfnmKZ.png", "/ListStickerLove/ListStickerLove_SE7RLhqnefo2.png", "/ListStickerLove/ListStickerLove_tE66uRLCLd3T.png",
        "/ListStickerLove/ListStickerLove_tPAyfgXaQlv7.png", "/ListStickerLove/ListStickerLove_TuoHsZylgkKq.png", "/ListStickerLove/ListStickerLove_VtCWn5Pb7S68.png",
        "/ListStickerLove/ListStickerLove_vwAALXPk50Vr.png", "/ListStickerLove/ListStickerLove_wydKsh5oGp3n.png", "/ListStickerLove/ListStickerLove_YDW6M7X94oRy.png",
        "/ListStickerLove/ListStickerLove_ZGrc95AFvuNl.png", "/ListStickerLove/ListStickerLove_ZhzfzLVW9u8W.png", "/ListStickerLove/ListStickerLove_ZiHrjxtSFJUN.png"
    };

    /**
     * Paths for "V" related sticker assets.
     */
    public static String[] stickerVPaths = new String[] {
        "/ListStickerV/ListStickerV_04MDjggUvf4F.png", "/ListStickerV/ListStickerV_1WUaVxmYDM01.png", "/ListStickerV/ListStickerV_7jzo1nkdTOma.png",
        "/ListStickerV/ListStickerV_8IGhk9dIYKZK.png", "/ListStickerV/ListStickerV_9IsyVWS1113n.png", "/ListStickerV/ListStickerV_aWUGGKgCST0w.png",
        "/ListStickerV/ListStickerV_EEmLYbCSPIJS.png", "/ListStickerV/ListStickerV_f72n8OEJpVyO.png", "/ListStickerV/ListStickerV_fp9FnsX7dm6J.png",
        "/ListStickerV/ListStickerV_FyhoibyNCjJU.png", "/ListStickerV/ListStickerV_HXw8XT97OjCi.png", "/ListStickerV/ListStickerV_iGzJ0dCtahv9.png",
        "/ListStickerV/ListStickerV_OH3yUP2aJMMl.png", "/ListStickerV/ListStickerV_PjN5o0kMAKZl.png", "/ListStickerV/ListStickerV_pmQivlEbRr2a.png",
        "/ListStickerV/ListStickerV_Q0DWF2RYj4oJ.png", "/ListStickerV/ListStickerV_RJIzduf2GrZK.png", "/ListStickerV/ListStickerV_WA0s16ndis7H.png",
        "/ListStickerV/ListStickerV_Y9tq8hS6XEAN.png", "/ListStickerV/ListStickerV_YvDNHwDovSfa.png"
    };
}
