package app.frames;

// Resource paths of the style images (lip, mu, other, rau, toc) and of the text bound images.
public class StickerPaths
{
    /**
     * Each array lists the classpath paths for one style folder, one PNG per entry. The leading
     * slash makes Class.getResource resolve a path from the classpath root, not from app/frames.
     * Dropping the slash would make it look under the package folder. The arrays are public static
     * and not final. Reassigning a field, or writing to one of its elements, therefore changes
     * what every reader of that field sees for the rest of the run. lipImages holds 29 entries, so
     * valid indices run from 0 to 28. Entries are in case-insensitive name order, as with dDx6...,
     * dGvs..., DlA5.... An index kept elsewhere selects the same image only while that order
     * holds. Adding a path at the end leaves every existing index unchanged. Inserting a path in
     * sorted position shifts every later index by one.
     */
    public static String[] lipImages =
    {
        "/StyleLip/StyleLip_2bYWx19dAiDu.png",
        "/StyleLip/StyleLip_5YUCdnhABwfT.png",
        "/StyleLip/StyleLip_6VtfFSFk5dw9.png",
        "/StyleLip/StyleLip_8Y1KDx7XDNbp.png",
        "/StyleLip/StyleLip_a3xJJfuwrTMm.png",
        "/StyleLip/StyleLip_bpq9EM39aah8.png",
        "/StyleLip/StyleLip_d3wbaWX8AvwZ.png",
        "/StyleLip/StyleLip_dDx6idIFJYaY.png",
        "/StyleLip/StyleLip_dGvsjyrH2546.png",
        "/StyleLip/StyleLip_DlA5wChswwZu.png",
        "/StyleLip/StyleLip_DvgCC9i8AJfu.png",
        "/StyleLip/StyleLip_f6t3nDzh3FQb.png",
        "/StyleLip/StyleLip_GOmUC5I3NIVA.png",
        "/StyleLip/StyleLip_ieD3Ljw4nU3n.png",
        "/StyleLip/StyleLip_iQpvcf0mvyqe.png",
        "/StyleLip/StyleLip_kfFJdQAXfcjW.png",
        "/StyleLip/StyleLip_lHcuMDz4KKqE.png",
        "/StyleLip/StyleLip_Mb1E56DtsEed.png",
        "/StyleLip/StyleLip_oNiZ4up1bwP9.png",
        "/StyleLip/StyleLip_pIpLipzeLQKt.png",
        "/StyleLip/StyleLip_PlP2dRdQ4GS6.png",
        "/StyleLip/StyleLip_QASZB50Ef2S3.png",
        "/StyleLip/StyleLip_T3Wi2uOhLMXc.png",
        "/StyleLip/StyleLip_VBbGGLBFLWAT.png",
        "/StyleLip/StyleLip_VuNGCpUqXawn.png",
        "/StyleLip/StyleLip_wfJwim1dAsxU.png",
        "/StyleLip/StyleLip_WO9m4tvQW7xl.png",
        "/StyleLip/StyleLip_XGjhD6arZbH2.png",
        "/StyleLip/StyleLip_zeJlEJPRiFSb.png"
    };

    /**
     * muImages holds 109 entries (indices 0 to 108), the largest of the six arrays. A caller that
     * picks an image by position must bound the index by muImages.length, not by the length of
     * another style array. For example, index 40 is valid here but not in lipImages (29) or
     * otherImages (13). Entries follow the same case-insensitive order and the same
     * StyleMu/StyleMu_ naming as the other style folders.
     */
    public static String[] muImages =
    {
        "/StyleMu/StyleMu_0KL3kv5iN6ct.png",
        "/StyleMu/StyleMu_0VGeGgGDtVJS.png",
        "/StyleMu/StyleMu_125KsfMKeLLo.png",
        "/StyleMu/StyleMu_12SOQDrnfl6N.png",
        "/StyleMu/StyleMu_1VJqvcpZbqf3.png",
        "/StyleMu/StyleMu_1vn4ZiFkQwDt.png",
        "/StyleMu/StyleMu_3AZoTHImECyL.png",
        "/StyleMu/StyleMu_4AN4EN6oDDkl.png",
        "/StyleMu/StyleMu_4XNOPipDMMfz.png",
        "/StyleMu/StyleMu_55aNd0EiYMdk.png",
        "/StyleMu/StyleMu_5ndO9pkZ66hx.png",
        "/StyleMu/StyleMu_5ZBRgXhtYgNR.png",
        "/StyleMu/StyleMu_60rBGZ0J7hEp.png",
        "/StyleMu/StyleMu_635JM30dssvc.png",
        "/StyleMu/StyleMu_6fmHujiLwZFx.png",
        "/StyleMu/StyleMu_7nvThyYosxeG.png",
        "/StyleMu/StyleMu_8IRX4ykiR1e9.png",
        "/StyleMu/StyleMu_8PjoDdDvNFvA.png",
        "/StyleMu/StyleMu_97ABTqCIKiH0.png",
        "/StyleMu/StyleMu_9JfKpADyVnAP.png",
        "/StyleMu/StyleMu_9UCR1uS90oQ3.png",
        "/StyleMu/StyleMu_9Y3SFeHBDlpa.png",
        "/StyleMu/StyleMu_9Zw1bbIVqlem.png",
        "/StyleMu/StyleMu_AgfIe6B3oJvY.png",
        "/StyleMu/StyleMu_aJ0jpnV4FMQk.png",
        "/StyleMu/StyleMu_akXNvCpdD1CM.png",
        "/StyleMu/StyleMu_APoMkMRdlCSp.png",
        "/StyleMu/StyleMu_AS1QLhPiFVwg.png",
        "/StyleMu/StyleMu_aysJduLcxZjx.png",
        "/StyleMu/StyleMu_AzRLhDogYGfe.png",
        "/StyleMu/StyleMu_bG2146aNGglA.png",
        "/StyleMu/StyleMu_d5FxL73rQENF.png",
        "/StyleMu/StyleMu_dTMlq8OitFOW.png",
        "/StyleMu/StyleMu_E4OCvCeC1Dzq.png",
        "/StyleMu/StyleMu_eCwIHiTvnCNf.png",
        "/StyleMu/StyleMu_efkpV3RqqTZW.png",
        "/StyleMu/StyleMu_EhWlbfKxv0XW.png",
        "/StyleMu/StyleMu_EWORxHRoEv0s.png",
        "/StyleMu/StyleMu_eWUKcsLEjBDR.png",
        "/StyleMu/StyleMu_F0EIcnfOHdeL.png",
        "/StyleMu/StyleMu_FkutFJ426WLc.png",
        "/StyleMu/StyleMu_fLvFJhiwIh3u.png",
        "/StyleMu/StyleMu_g5XtGfTlLnc7.png",
        "/StyleMu/StyleMu_glPiE39qgCA3.png",
        "/StyleMu/StyleMu_grXY8tGQMspL.png",
        "/StyleMu/StyleMu_guybgutaguwQ.png",
        "/StyleMu/StyleMu_GXlriv3Jd74R.png",
        "/StyleMu/StyleMu_GzoeHa3hmDft.png",
        "/StyleMu/StyleMu_HpXeZy2OIyJz.png",
        "/StyleMu/StyleMu_HvODRMF6aPSi.png",
        "/StyleMu/StyleMu_HWs0BAvaoraB.png",
        "/StyleMu/StyleMu_I108fduhsSD5.png",
        "/StyleMu/StyleMu_iD5BxIKQOeE6.png",
        "/StyleMu/StyleMu_IMUltisJeNOt.png",
        "/StyleMu/StyleMu_IWct57XKpZxv.png",
        "/StyleMu/StyleMu_JZ2kxJqstq1B.png",
        "/StyleMu/StyleMu_k7sKhnL4jRhV.png",
        "/StyleMu/StyleMu_L5RNl85Z7Mqr.png",
        "/StyleMu/StyleMu_lb0uNkpHPXZ4.png",
        "/StyleMu/StyleMu_lfH9TtgllS0q.png",
        "/StyleMu/StyleMu_lgfaboIji9jh.png",
        "/StyleMu/StyleMu_lHbvmDO7pyT0.png",
        "/StyleMu/StyleMu_LOWhgzLCJ7oh.png",
        "/StyleMu/StyleMu_lvVYAENzvcnH.png",
        "/StyleMu/StyleMu_MDfqAnM1RhAD.png",
        "/StyleMu/StyleMu_nbzYVcrBHne9.png",
        "/StyleMu/StyleMu_NP6tx28Irgxr.png",
        "/StyleMu/StyleMu_nrcBECr3ok80.png",
        "/StyleMu/StyleMu_oAx6DRW8BYSo.png",
        "/StyleMu/StyleMu_oB9lLttBMG4q.png",
        "/StyleMu/StyleMu_oeytpfmUHRmD.png",
        "/StyleMu/StyleMu_OGd0r43TAH0A.png",
        "/StyleMu/StyleMu_oHKATh5CVWMv.png",
        "/StyleMu/StyleMu_p20XpkZ4YUW7.png",
        "/StyleMu/StyleMu_Pd7eEzDLHKbk.png",
        "/StyleMu/StyleMu_PeID0dh9WrpG.png",
        "/StyleMu/StyleMu_pPdTRWofAdmd.png",
        "/StyleMu/StyleMu_pw5VuOfT70sm.png",
        "/StyleMu/StyleMu_QNjfclBpVVSJ.png",
        "/StyleMu/StyleMu_qsngoinkIbwS.png",
        "/StyleMu/StyleMu_r17nybw0Kf0Z.png",
        "/StyleMu/StyleMu_R28OBajqYEVg.png",
        "/StyleMu/StyleMu_SFwhEumJz7Ty.png",
        "/StyleMu/StyleMu_sg4fnlNadhT3.png",
        "/StyleMu/StyleMu_tLpfrcpSRIfP.png",
        "/StyleMu/StyleMu_U01Agss4nZ50.png",
        "/StyleMu/StyleMu_UHT8AMYC8yWc.png",
        "/StyleMu/StyleMu_UZRc0lEmF0nR.png",
        "/StyleMu/StyleMu_v6YV8iixJsI5.png",
        "/StyleMu/StyleMu_VmQ0P7qXxkhg.png",
        "/StyleMu/StyleMu_vwNwhSzwQD8s.png",
        "/StyleMu/StyleMu_VYfoFNEjc2ip.png",
        "/StyleMu/StyleMu_w6ULMBxx0yjv.png",
        "/StyleMu/StyleMu_W81OKGNZCFUg.png",
        "/StyleMu/StyleMu_WdNFYihq2Bnq.png",
        "/StyleMu/StyleMu_We6WLSo4l3yw.png",
        "/StyleMu/StyleMu_wHBnXshd01wJ.png",
        "/StyleMu/StyleMu_WsHrqjWx1WBH.png",
        "/StyleMu/StyleMu_wXlJBkcCmhX2.png",
        "/StyleMu/StyleMu_xp3DVJqoHq20.png",
        "/StyleMu/StyleMu_XphVqpkEsoAa.png",
        "/StyleMu/StyleMu_yr7vEYzzNF0h.png",
        "/StyleMu/StyleMu_YRPdZgPA5BC7.png",
        "/StyleMu/StyleMu_yudNEUAXttRj.png",
        "/StyleMu/StyleMu_YVryqEVzvFk6.png",
        "/StyleMu/StyleMu_YzBEZtDSYTOF.png",
        "/StyleMu/StyleMu_Z5zGfjAuwhCc.png",
        "/StyleMu/StyleMu_zZEPBRzwD5gV.png",
        "/StyleMu/StyleMu_zZvcVk6Rv7wh.png"
    };

    /**
     * otherImages holds only 13 entries (indices 0 to 12), the smallest array. Any index shared
     * across style arrays, such as one counter used for all of them, runs past this one first. For
     * example, index 13 throws ArrayIndexOutOfBoundsException here while it is still valid in
     * every other array.
     */
    public static String[] otherImages =
    {
        "/StyleOther/StyleOther_6i1pwAfrcEDh.png",
        "/StyleOther/StyleOther_6MTXr4UUwV4O.png",
        "/StyleOther/StyleOther_9hxOng6nWXcE.png",
        "/StyleOther/StyleOther_Azle1435UnBl.png",
        "/StyleOther/StyleOther_BykCKTDR4Ia6.png",
        "/StyleOther/StyleOther_fsVKV5WywY9r.png",
        "/StyleOther/StyleOther_kAKxbYTSbqqL.png",
        "/StyleOther/StyleOther_o9GxDh8E1UjS.png",
        "/StyleOther/StyleOther_rLvKMOQ6Z6cS.png",
        "/StyleOther/StyleOther_xDz91Fhd6ykj.png",
        "/StyleOther/StyleOther_xGo9Fv8Js4Ea.png",
        "/StyleOther/StyleOther_XW7sKBXtd36H.png",
        "/StyleOther/StyleOther_xYjU5FNjq7NH.png"
    };

    /**
     * rauImages holds 36 entries (indices 0 to 35). Paths keep the folder/StyleRau_ pattern. A
     * folder or file renamed in the resources must be renamed here too, because the strings are
     * matched exactly. That includes letter case, since file names such as FE47... and FF5g...
     * differ only in later characters and most jar lookups are case-sensitive.
     */
    public static String[] rauImages =
    {
        "/StyleRau/StyleRau_0PVAqqmTXoPG.png",
        "/StyleRau/StyleRau_0wJkj3SMdeqS.png",
        "/StyleRau/StyleRau_22MospIUQMw7.png",
        "/StyleRau/StyleRau_6JLJOWCglivh.png",
        "/StyleRau/StyleRau_7BCBFvP23s2N.png",
        "/StyleRau/StyleRau_8FjAS49nUl5r.png",
        "/StyleRau/StyleRau_95aJIO8eGX5c.png",
        "/StyleRau/StyleRau_9ENgJ63FkoCs.png",
        "/StyleRau/StyleRau_B4SvvCERR6hK.png",
        "/StyleRau/StyleRau_bf38LDtoJ2om.png",
        "/StyleRau/StyleRau_D5aK7x2Urs1I.png",
        "/StyleRau/StyleRau_eWKM7nvUkOQr.png",
        "/StyleRau/StyleRau_FE47Dd9x2FPW.png",
        "/StyleRau/StyleRau_FF5gN7SjQMfx.png",
        "/StyleRau/StyleRau_FuC0JowXUjyN.png",
        "/StyleRau/StyleRau_GCRX2A9QyIBS.png",
        "/StyleRau/StyleRau_H7vCfaA1o5Yo.png",
        "/StyleRau/StyleRau_IQqwmOJrdOqq.png",
        "/StyleRau/StyleRau_jUsYv8WNLwOA.png",
        "/StyleRau/StyleRau_k4xpeeLjSzXl.png",
        "/StyleRau/StyleRau_MH2ltMNUbZ8N.png",
        "/StyleRau/StyleRau_oE3OCKNp7W4b.png",
        "/StyleRau/StyleRau_Oe3QHnydzt2O.png",
        "/StyleRau/StyleRau_QOWIx7VQJqoT.png",
        "/StyleRau/StyleRau_QqcRf4JsdAmm.png",
        "/StyleRau/StyleRau_s1OJurN7vaoc.png",
        "/StyleRau/StyleRau_Thw6TQVAJbix.png",
        "/StyleRau/StyleRau_TtzWeSkPKL5g.png",
        "/StyleRau/StyleRau_Ug1mBtTOtikY.png",
        "/StyleRau/StyleRau_V3WNpdG5dEUL.png",
        "/StyleRau/StyleRau_Vcxm5ERH6YJM.png",
        "/StyleRau/StyleRau_VREVX3Hyh2zA.png",
        "/StyleRau/StyleRau_vSrPuE9G5O1W.png",
        "/StyleRau/StyleRau_x4ZInMITx6ik.png",
        "/StyleRau/StyleRau_xO7lMo2Oqp5a.png",
        "/StyleRau/StyleRau_zfmrKfbkzb3M.png"
    };

    /**
     * tocImages holds 46 entries (indices 0 to 45), in the same order and naming rules as the
     * arrays above.
     */
    public static String[] tocImages =
    {
        "/StyleToc/StyleToc_5PsrEmUoswXg.png",
        "/StyleToc/StyleToc_6dktaTYvcfiB.png",
        "/StyleToc/StyleToc_6tIoDCfc1Rpt.png",
        "/StyleToc/StyleToc_7FIGb4CfcaFJ.png",
        "/StyleToc/StyleToc_8B2DctCeN6Pu.png",
        "/StyleToc/StyleToc_8TbLLOKL1xsu.png",
        "/StyleToc/StyleToc_9DLPjhl0aEq7.png",
        "/StyleToc/StyleToc_9Sn1nMwcj0Kx.png",
        "/StyleToc/StyleToc_c7IaLM1jth9H.png",
        "/StyleToc/StyleToc_cUXbMUs3hBru.png",
        "/StyleToc/StyleToc_DjX3yTPdKlI0.png",
        "/StyleToc/StyleToc_E6vFErRtIfqd.png",
        "/StyleToc/StyleToc_eBZ50rXXzb3o.png",
        "/StyleToc/StyleToc_F1Pqfz8DZ0W8.png",
        "/StyleToc/StyleToc_FFpiPKapMy3F.png",
        "/StyleToc/StyleToc_flST3kBGV5yB.png",
        "/StyleToc/StyleToc_Fzy4AI6xtjRg.png",
        "/StyleToc/StyleToc_gPXda3PIvPfg.png",
        "/StyleToc/StyleToc_gWroE5FfN9eu.png",
        "/StyleToc/StyleToc_iQGDSBhqUYay.png",
        "/StyleToc/StyleToc_iYYJuZVvjMaz.png",
        "/StyleToc/StyleToc_KrVQLvrddbIG.png",
        "/StyleToc/StyleToc_LatOnP5nJOHV.png",
        "/StyleToc/StyleToc_lPm9KFemNPxc.png",
        "/StyleToc/StyleToc_OBdjhtXpLevS.png",
        "/StyleToc/StyleToc_p6Ww2mLeuUxn.png",
        "/StyleToc/StyleToc_poEWKFaV8aye.png",
        "/StyleToc/StyleToc_prY1AGGXYeGx.png",
        "/StyleToc/StyleToc_ptEGHEJ2TWqW.png",
        "/StyleToc/StyleToc_PvqDG068ZejG.png",
        "/StyleToc/StyleToc_qI7YLgG8DBFW.png",
        "/StyleToc/StyleToc_RhaAyjnLBTWm.png",
        "/StyleToc/StyleToc_rHvq5OqPnzuG.png",
        "/StyleToc/StyleToc_sTiL5D4CvHyd.png",
        "/StyleToc/StyleToc_TEo306yvQ3tm.png",
        "/StyleToc/StyleToc_tJ1JacynMUgY.png",
        "/StyleToc/StyleToc_u2iGGI01mBVQ.png",
        "/StyleToc/StyleToc_uh4E9Qk6Zixy.png",
        "/StyleToc/StyleToc_UZ1YywwrrTY9.png",
        "/StyleToc/StyleToc_vEw041Yf4oSY.png",
        "/StyleToc/StyleToc_viWhfdbXB2ik.png",
        "/StyleToc/StyleToc_wNjl1fzTeVuW.png",
        "/StyleToc/StyleToc_xCGlYmIfeR6W.png",
        "/StyleToc/StyleToc_YlTfurGhHcAi.png",
        "/StyleToc/StyleToc_YMiBE8rJpG3y.png",
        "/StyleToc/StyleToc_zI3I0cHzdwY8.png"
    };

    /**
     * Text bound images use the tb_ file prefix rather than the Style<name>_ pattern. Code that
     * builds or filters paths from the style folder name will therefore not match these. The array
     * holds 66 entries (indices 0 to 65).
     */
    public static String[] textBoundImages =
    {
        "/TextBound/tb_0oRxBdFSsNfE.png",
        "/TextBound/tb_1L80YnXmNPsu.png",
        "/TextBound/tb_2gq4GTYXVrUh.png",
        "/TextBound/tb_52uBZkvX5DqD.png",
        "/TextBound/tb_570Cy53943SB.png",
        "/TextBound/tb_58NzV4o9qqZq.png",
        "/TextBound/tb_5M0MLNvysFW8.png",
        "/TextBound/tb_5nd01n6Gh7fU.png",
        "/TextBound/tb_6oeJvHhPDKlM.png",
        "/TextBound/tb_6ZM4TrMqxZVC.png",
        "/TextBound/tb_8guRyiy4VlZi.png",
        "/TextBound/tb_8OaVXLVpoXiH.png",
        "/TextBound/tb_B1ceFPxp83ox.png",
        "/TextBound/tb_c3Peb2VQWisq.png",
        "/TextBound/tb_c8WNJ6LXTs02.png",
        "/TextBound/tb_Cayatr3XDi6h.png",
        "/TextBound/tb_cG3n0owyewYZ.png",
        "/TextBound/tb_cQsl83LKz5IC.png",
        "/TextBound/tb_CVNKD3KbqHt4.png",
        "/TextBound/tb_ghDeLy8b5tF5.png",
        "/TextBound/tb_gLe6utY1UI2c.png",
        "/TextBound/tb_gssD1QaqvfAT.png",
        "/TextBound/tb_h7WxvuxoZqu2.png",
        "/TextBound/tb_hYy7gss8GhuJ.png",
        "/TextBound/tb_IBekJ2kXcmWs.png",
        "/TextBound/tb_iJl6cstk9ENe.png",
        "/TextBound/tb_IT8Zfk25tvOL.png",
        "/TextBound/tb_JaNQm8qoBc6x.png",
        "/TextBound/tb_JuTReYGVxfrl.png",
        "/TextBound/tb_KlKIlZAYkEJp.png",
        "/TextBound/tb_ky6m3k3h8ynC.png",
        "/TextBound/tb_LYNT2m494tKl.png",
        "/TextBound/tb_lZG1tTSEJac9.png",
        "/TextBound/tb_MKbieyyiRqh3.png",
        "/TextBound/tb_MSqndXCaokbQ.png",
        "/TextBound/tb_NfMsHGP2P29m.png",
        "/TextBound/tb_Oj0rDqA8Hhu1.png",
        "/TextBound/tb_oSrTbG2mgLBR.png",
        "/TextBound/tb_P4lHHSKVauZG.png",
        "/TextBound/tb_pJ8qxHz9Unsg.png",
        "/TextBound/tb_qe9u2eUlx7LK.png",
        "/TextBound/tb_QkPYAohKok3J.png",
        "/TextBound/tb_RKuRxDH2VKnp.png",
        "/TextBound/tb_rVhdjj4kDXXT.png",
        "/TextBound/tb_sFKCKiPR9uH5.png",
        "/TextBound/tb_smfmC8tlKLOr.png",
        "/TextBound/tb_SS8QpZsjcQsg.png",
        "/TextBound/tb_SsKk0FpUDmd1.png",
        "/TextBound/tb_tRnaaWzbPZrD.png",
        "/TextBound/tb_tYj3P71juvNU.png",
        "/TextBound/tb_U21QirdMd3H1.png",
        "/TextBound/tb_ucaZ4ZhSHTVe.png",
        "/TextBound/tb_UfID7JD1qqTe.png",
        "/TextBound/tb_uLzCXPC4HsG9.png",
        "/TextBound/tb_vPNGePOZSQHg.png",
        "/TextBound/tb_WB0ARFWjgIQT.png",
        "/TextBound/tb_WctVf2MxmIoN.png",
        "/TextBound/tb_WE990x44hd54.png",
        "/TextBound/tb_wVaHSqvhnN58.png",
        "/TextBound/tb_Xa2LPUQOPcIy.png",
        "/TextBound/tb_YtuXt1GXtxAu.png",
        "/TextBound/tb_YW4f6QrYdGfb.png",
        "/TextBound/tb_ZaquAeb4d3Zy.png",
        "/TextBound/tb_zGtbdeSA1PW1.png",
        "/TextBound/tb_ZktFjz7k3z90.png",
        "/TextBound/tb_zwetuUvav2Kg.png"
    };
}
