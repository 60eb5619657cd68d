package app.frames;

/**
 * Holds fixed lists of resource paths, one public static array per group. The arrays are not
 * final, so any class can replace an array or overwrite its entries, and every reader sees the
 * change. The entry count and order of each list are set only by the literals below.
 */
public class StickerPaths {
    /**
     * 107 entries, all under /Tattoo/pattern/ and all named Tattoo_ plus a twelve-character suffix
     * and .png. They are listed alphabetically, ignoring case. Inserting a path anywhere but the
     * end shifts the index of every entry after it.
     */
    public static String[] tattooPatterns = {
            "/Tattoo/pattern/Tattoo_0gBaDdQZKAw0.png",
            "/Tattoo/pattern/Tattoo_0OnHZdrzPFVl.png",
            "/Tattoo/pattern/Tattoo_1cRARb9neEXT.png",
            "/Tattoo/pattern/Tattoo_1eEcv2Gbci59.png",
            "/Tattoo/pattern/Tattoo_1KYYELHqADzB.png",
            "/Tattoo/pattern/Tattoo_1tYhHPQONfPX.png",
            "/Tattoo/pattern/Tattoo_31ooiJplGdwN.png",
            "/Tattoo/pattern/Tattoo_37ZAYLkQebLH.png",
            "/Tattoo/pattern/Tattoo_3i8BeYFjPd3c.png",
            "/Tattoo/pattern/Tattoo_3suq59FJBljO.png",
            "/Tattoo/pattern/Tattoo_3tAI0DTWWR48.png",
            "/Tattoo/pattern/Tattoo_4KmtTEyFerlX.png",
            "/Tattoo/pattern/Tattoo_4mVL1oJGqsT9.png",
            "/Tattoo/pattern/Tattoo_5DBcvEUnDKmN.png",
            "/Tattoo/pattern/Tattoo_5DNB4HiUbbxN.png",
            "/Tattoo/pattern/Tattoo_5nciGHKAFkXD.png",
            "/Tattoo/pattern/Tattoo_5WuvymoIEvHl.png",
            "/Tattoo/pattern/Tattoo_6y2iXFGNyrSX.png",
            "/Tattoo/pattern/Tattoo_7VBn1bY44qdh.png",
            "/Tattoo/pattern/Tattoo_8TRcR7TTdcXF.png",
            "/Tattoo/pattern/Tattoo_9gtHNcnw1lQT.png",
            "/Tattoo/pattern/Tattoo_a1TsLcYXfSA7.png",
            "/Tattoo/pattern/Tattoo_AlRtXLBuv6uU.png",
            "/Tattoo/pattern/Tattoo_ATWmquSjmsbJ.png",
            "/Tattoo/pattern/Tattoo_BfHY9kTB15TQ.png",
            "/Tattoo/pattern/Tattoo_BRdfWYP4fqKE.png",
            "/Tattoo/pattern/Tattoo_BzIUsmpXt4G0.png",
            "/Tattoo/pattern/Tattoo_C6s9ZAfnw5su.png",
            "/Tattoo/pattern/Tattoo_cdlCKMNqizdv.png",
            "/Tattoo/pattern/Tattoo_cg5VkuaNSRaP.png",
            "/Tattoo/pattern/Tattoo_CLym6Xdky6XT.png",
            "/Tattoo/pattern/Tattoo_Dc6J1gJD3Vsr.png",
            "/Tattoo/pattern/Tattoo_dticj3MsFAW6.png",
            "/Tattoo/pattern/Tattoo_EHlze1ZdUXZZ.png",
            "/Tattoo/pattern/Tattoo_FdGpbmBF9lVs.png",
            "/Tattoo/pattern/Tattoo_fKBCuaY4R1RY.png",
            "/Tattoo/pattern/Tattoo_frKQcgKwWffx.png",
            "/Tattoo/pattern/Tattoo_g4aovAJDl0ix.png",
            "/Tattoo/pattern/Tattoo_GctjJFqy8TOZ.png",
            "/Tattoo/pattern/Tattoo_gPq800tet7Lv.png",
            "/Tattoo/pattern/Tattoo_GtmwilRc4Nnw.png",
            "/Tattoo/pattern/Tattoo_Hps2f112oh9e.png",
            "/Tattoo/pattern/Tattoo_HpxNAiKjOARQ.png",
            "/Tattoo/pattern/Tattoo_HxpJjsctQnv4.png",
            "/Tattoo/pattern/Tattoo_II2cp5a7VZOG.png",
            "/Tattoo/pattern/Tattoo_IpXdW7P8Qogu.png",
            "/Tattoo/pattern/Tattoo_jE7PIORtZBpR.png",
            "/Tattoo/pattern/Tattoo_JjzDlxW0WG1d.png",
            "/Tattoo/pattern/Tattoo_jMbFh91ryUqY.png",
            "/Tattoo/pattern/Tattoo_joAzN9uu4Cuw.png",
            "/Tattoo/pattern/Tattoo_Jp4GiuVulqR8.png",
            "/Tattoo/pattern/Tattoo_JqPVbEx4xOhj.png",
            "/Tattoo/pattern/Tattoo_JsmpH4xwpFsx.png",
            "/Tattoo/pattern/Tattoo_KkNAYzzN9dSv.png",
            "/Tattoo/pattern/Tattoo_kn2y3Xbf80lR.png",
            "/Tattoo/pattern/Tattoo_KRahCjiBpJib.png",
            "/Tattoo/pattern/Tattoo_kw4VIgWwITGS.png",
            "/Tattoo/pattern/Tattoo_l6TEPAHwHIiD.png",
            "/Tattoo/pattern/Tattoo_ljBWVoPkR1uc.png",
            "/Tattoo/pattern/Tattoo_m0cwCi6cjiup.png",
            "/Tattoo/pattern/Tattoo_M0STvjfYPTQv.png",
            "/Tattoo/pattern/Tattoo_M3HYLWwx56ZW.png",
            "/Tattoo/pattern/Tattoo_n6fzxVz4zxM6.png",
            "/Tattoo/pattern/Tattoo_NBeINvmkqPOa.png",
            "/Tattoo/pattern/Tattoo_neJhyUuljaKI.png",
            "/Tattoo/pattern/Tattoo_o8A0drAXRSb8.png",
            "/Tattoo/pattern/Tattoo_OLTV5tEm39nN.png",
            "/Tattoo/pattern/Tattoo_ozWnJ8DzCKRN.png",
            "/Tattoo/pattern/Tattoo_p0czGNVm4qRD.png",
            "/Tattoo/pattern/Tattoo_pQeJBS2jG1Vr.png",
            "/Tattoo/pattern/Tattoo_PSCNBWgI6CyB.png",
            "/Tattoo/pattern/Tattoo_PUV0XgnUPoSP.png",
            "/Tattoo/pattern/Tattoo_pWlzesMTDQLS.png",
            "/Tattoo/pattern/Tattoo_qKjWBL9YwrNd.png",
            "/Tattoo/pattern/Tattoo_qQYkjs2b01CW.png",
            "/Tattoo/pattern/Tattoo_rd9fjJ460g9p.png",
            "/Tattoo/pattern/Tattoo_reWxO4pDTWzQ.png",
            "/Tattoo/pattern/Tattoo_rmZX5Z9KPYyC.png",
            "/Tattoo/pattern/Tattoo_rsvv9OznQe7q.png",
            "/Tattoo/pattern/Tattoo_s2BABbVHHhyU.png",
            "/Tattoo/pattern/Tattoo_S5kQISz7Xq6Q.png",
            "/Tattoo/pattern/Tattoo_SClqFQQLpQCE.png",
            "/Tattoo/pattern/Tattoo_ScZ8bp0zZbjL.png",
            "/Tattoo/pattern/Tattoo_sooPZZJ4JJ9Y.png",
            "/Tattoo/pattern/Tattoo_sOUL2W5hw4HN.png",
            "/Tattoo/pattern/Tattoo_sVeawwlBaMeU.png",
            "/Tattoo/pattern/Tattoo_tVvTyyq3NCQb.png",
            "/Tattoo/pattern/Tattoo_U0kacvIcEfSI.png",
            "/Tattoo/pattern/Tattoo_uiUyuZwhierS.png",
            "/Tattoo/pattern/Tattoo_uTnMmP2akklZ.png",
            "/Tattoo/pattern/Tattoo_Uv8APqOFdtP5.png",
            "/Tattoo/pattern/Tattoo_v2PS5OpT8KVH.png",
            "/Tattoo/pattern/Tattoo_V4Qxggpt3u3W.png",
            "/Tattoo/pattern/Tattoo_WvFccJI1CaWn.png",
            "/Tattoo/pattern/Tattoo_X18IvyGKMJir.png",
            "/Tattoo/pattern/Tattoo_x4UZELqIRNUN.png",
            "/Tattoo/pattern/Tattoo_xBQh3pLFsnOX.png",
            "/Tattoo/pattern/Tattoo_XeNfXoOm6mTw.png",
            "/Tattoo/pattern/Tattoo_Y65chjcVcocY.png",
            "/Tattoo/pattern/Tattoo_y6EerhntGpqT.png",
            "/Tattoo/pattern/Tattoo_Y7vSZDiRqYHV.png",
            "/Tattoo/pattern/Tattoo_YIyFuX2uktVW.png",
            "/Tattoo/pattern/Tattoo_ymjHFonzcMPN.png",
            "/Tattoo/pattern/Tattoo_yQINV0TNEj2b.png",
            "/Tattoo/pattern/Tattoo_YZRd4IWBEOca.png",
            "/Tattoo/pattern/Tattoo_zGisjJhTBW5s.png"
    };

    /**
     * 7 entries under /Tattoo/phoenix/, in the same case-insensitive order and with the same
     * naming form as the pattern list. This list is separate from that one, so an index into one
     * list means nothing in another.
     */
    public static String[] tattooPhoenix = {
            "/Tattoo/phoenix/Tattoo_DFKQ6Kjmtgus.png",
            "/Tattoo/phoenix/Tattoo_FUHjDxeI0gBU.png",
            "/Tattoo/phoenix/Tattoo_L58MQiJGw3R0.png",
            "/Tattoo/phoenix/Tattoo_pnzMQu2ZVVVv.png",
            "/Tattoo/phoenix/Tattoo_PSA8TVdU0gpn.png",
            "/Tattoo/phoenix/Tattoo_sTnJYPRR971l.png",
            "/Tattoo/phoenix/Tattoo_yQxdFWyCXGtZ.png"
    };

    /**
     * 48 entries under /Tattoo/text/, ordered and named like the other tattoo lists. Each path
     * begins with a slash and carries its folder, so the lists can be joined without the paths
     * colliding.
     */
    public static String[] tattooText = {
            "/Tattoo/text/Tattoo_58KsTvjbN7zm.png",
            "/Tattoo/text/Tattoo_6gkLSO7a7PE2.png",
            "/Tattoo/text/Tattoo_7dPQAr7cGwKM.png",
            "/Tattoo/text/Tattoo_7Ea205UQvKSo.png",
            "/Tattoo/text/Tattoo_94B4b0h1lK8I.png",
            "/Tattoo/text/Tattoo_9IggQeIVNE3x.png",
            "/Tattoo/text/Tattoo_chI4oWyri7b4.png",
            "/Tattoo/text/Tattoo_cOQuiRjRVrX0.png",
            "/Tattoo/text/Tattoo_dhSQY4fp14Gz.png",
            "/Tattoo/text/Tattoo_ei107q7KTWxq.png",
            "/Tattoo/text/Tattoo_eLod6zpbITKE.png",
            "/Tattoo/text/Tattoo_f23k835cVLOT.png",
            "/Tattoo/text/Tattoo_f3WvIuXOD2wY.png",
            "/Tattoo/text/Tattoo_gNQOtUYzTqlU.png",
            "/Tattoo/text/Tattoo_gvhcbhmwozVq.png",
            "/Tattoo/text/Tattoo_h02U50vUjT7q.png",
            "/Tattoo/text/Tattoo_h3pbvrKX1oPo.png",
            "/Tattoo/text/Tattoo_HBL3donWaOkT.png",
            "/Tattoo/text/Tattoo_Hnvez3baVzHH.png",
            "/Tattoo/text/Tattoo_Ho5PjZ09zYPP.png",
            "/Tattoo/text/Tattoo_hUYXm7qcMv2l.png",
            "/Tattoo/text/Tattoo_HzzYVYPAqd4J.png",
            "/Tattoo/text/Tattoo_iLE8OKrxBydJ.png",
            "/Tattoo/text/Tattoo_iNUUGdYYtsjV.png",
            "/Tattoo/text/Tattoo_Kx2PWWzi42Mb.png",
            "/Tattoo/text/Tattoo_leRi89q5GHRx.png",
            "/Tattoo/text/Tattoo_lIH4JgPGQd1N.png",
            "/Tattoo/text/Tattoo_Nrl6XEvqnvgh.png",
            "/Tattoo/text/Tattoo_O5kHVEBXGqlS.png",
            "/Tattoo/text/Tattoo_onliiWCXpCVG.png",
            "/Tattoo/text/Tattoo_PT49HuSHhxh9.png",
            "/Tattoo/text/Tattoo_PZOuO3M9rSP8.png",
            "/Tattoo/text/Tattoo_tBtuYCamde5V.png",
            "/Tattoo/text/Tattoo_TkPebweVuiKy.png",
            "/Tattoo/text/Tattoo_TTODx2fSZZtD.png",
            "/Tattoo/text/Tattoo_TzTNBMHXytJk.png",
            "/Tattoo/text/Tattoo_UsdrZy8CKx1j.png",
            "/Tattoo/text/Tattoo_VBndHbjCzEet.png",
            "/Tattoo/text/Tattoo_VSKo4wggSvcp.png",
            "/Tattoo/text/Tattoo_w6WDztSQe0ac.png",
            "/Tattoo/text/Tattoo_Wdj3TU66Ih7d.png",
            "/Tattoo/text/Tattoo_WEJGtvAm5llb.png",
            "/Tattoo/text/Tattoo_XQoEcCdXokaa.png",
            "/Tattoo/text/Tattoo_xqz2NirpgLNC.png",
            "/Tattoo/text/Tattoo_Z4miHpGqqffu.png",
            "/Tattoo/text/Tattoo_ZIRgiOAjE4l1.png",
            "/Tattoo/text/Tattoo_ZWtqOYLKsZZB.png",
            "/Tattoo/text/Tattoo_zXloreXhj1h2.png"
    };

    /**
     * The 36 entries are in plain string order, not numeric order. So index 0 is background1,
     * indexes 1 to 29 are background10 through background38, and indexes 30 to 35 are background4
     * through background9. An index therefore never equals the number in the file name, except at
     * index 0. A new file such as background39 sorts right after background38, at index 30, which
     * moves background4 through background9 up by one.
     */
    public static String[] backgroundImages = {
            "/backgrounds/background1.png",
            "/backgrounds/background10.png",
            "/backgrounds/background11.png",
            "/backgrounds/background12.png",
            "/backgrounds/background13.png",
            "/backgrounds/background14.png",
            "/backgrounds/background15.png",
            "/backgrounds/background16.png",
            "/backgrounds/background17.png",
            "/backgrounds/background18.png",
            "/backgrounds/background19.png",
            "/backgrounds/background20.png",
            "/backgrounds/background21.png",
            "/backgrounds/background22.png",
            "/backgrounds/background23.png",
            "/backgrounds/background24.png",
            "/backgrounds/background25.png",
            "/backgrounds/background26.png",
            "/backgrounds/background27.png",
            "/backgrounds/background28.png",
            "/backgrounds/background29.png",
            "/backgrounds/background30.png",
            "/backgrounds/background31.png",
            "/backgrounds/background32.png",
            "/backgrounds/background33.png",
            "/backgrounds/background34.png",
            "/backgrounds/background35.png",
            "/backgrounds/background36.png",
            "/backgrounds/background37.png",
            "/backgrounds/background38.png",
            "/backgrounds/background4.png",
            "/backgrounds/background5.png",
            "/backgrounds/background6.png",
            "/backgrounds/background7.png",
            "/backgrounds/background8.png",
            "/backgrounds/background9.png"
    };

    /**
     * 20 entries, each under /Enimo2/ with the file prefix Enimo2_. The folder and the prefix
     * repeat the same group name, so moving a file to another group means changing both parts of
     * its path.
     */
    public static String[] enimo2Images = {
            "/Enimo2/Enimo2_1HetNKj5Ntoe.png",
            "/Enimo2/Enimo2_1OgwdfrHlOHL.png",
            "/Enimo2/Enimo2_azIUx63m3qh1.png",
            "/Enimo2/Enimo2_bLZS0HA32kby.png",
            "/Enimo2/Enimo2_G2JtiIZBkVqu.png",
            "/Enimo2/Enimo2_g6KJXorPszDo.png",
            "/Enimo2/Enimo2_GfU1UC5Kf49C.png",
            "/Enimo2/Enimo2_jfIOM7JIsjSs.png",
            "/Enimo2/Enimo2_JT4h6HaOM6qV.png",
            "/Enimo2/Enimo2_kpL5rPGXL9al.png",
            "/Enimo2/Enimo2_lHdiCAbhcQMi.png",
            "/Enimo2/Enimo2_lpDjEamaggUC.png",
            "/Enimo2/Enimo2_lXECaJ3ecJME.png",
            "/Enimo2/Enimo2_LYX9D2Qn675n.png",
            "/Enimo2/Enimo2_NMTaXfm2UHFY.png",
            "/Enimo2/Enimo2_OGdz8Zj8Tan3.png",
            "/Enimo2/Enimo2_THWLLRsmFgOh.png",
            "/Enimo2/Enimo2_Tjr4tWOgA1LO.png",
            "/Enimo2/Enimo2_y0W8rwjuTn6e.png",
            "/Enimo2/Enimo2_ZxY1KWTAjrCQ.png"
    };

    /**
     * 20 entries under /Enimo3/ with the prefix Enimo3_. They follow the same case-insensitive
     * order as the other lists built from suffixed names.
     */
    public static String[] enimo3Images = {
            "/Enimo3/Enimo3_11XRjouyXk40.png",
            "/Enimo3/Enimo3_7iV4Uf5YSQOF.png",
            "/Enimo3/Enimo3_b5MSkPLu53XP.png",
            "/Enimo3/Enimo3_cBHh9CGDrqXR.png",
            "/Enimo3/Enimo3_cuf8Np6pnmEt.png",
            "/Enimo3/Enimo3_cyaYheVX0SwC.png",
            "/Enimo3/Enimo3_DNS3i1tsQCvM.png",
            "/Enimo3/Enimo3_DutEGzK5Cftf.png",
            "/Enimo3/Enimo3_h63lpqaoNal4.png",
            "/Enimo3/Enimo3_KdYyzu5fU9yO.png",
            "/Enimo3/Enimo3_L15m4A5wl3Xx.png",
            "/Enimo3/Enimo3_MccXGTDUwRQF.png",
            "/Enimo3/Enimo3_NMcbGw3nGOED.png",
            "/Enimo3/Enimo3_QTEm9mbDNQoJ.png",
            "/Enimo3/Enimo3_tLoRkDGmMtQD.png",
            "/Enimo3/Enimo3_Tr4Dqyv4nGOF.png",
            "/Enimo3/Enimo3_Us7vxfifcxvE.png",
            "/Enimo3/Enimo3_XhVvau08byg4.png",
            "/Enimo3/Enimo3_zeHUkEE16H6C.png",
            "/Enimo3/Enimo3_ZUTRNjehx0GG.png"
    };

    /**
     * 14 entries under /Enimo4/ with the prefix Enimo4_. This is the shortest of the Enimo lists,
     * so valid indexes here run only from 0 to 13.
     */
    public static String[] enimo4Images = {
            "/Enimo4/Enimo4_20Sp27NqUrG5.png",
            "/Enimo4/Enimo4_8rMhFxUt1cOH.png",
            "/Enimo4/Enimo4_aAgGkJSBHEhL.png",
            "/Enimo4/Enimo4_cNRo8BEOynk3.png",
            "/Enimo4/Enimo4_D3E642FTJduz.png",
            "/Enimo4/Enimo4_mUG09bF4wtrK.png",
            "/Enimo4/Enimo4_mwM0jqQdEaq1.png",
            "/Enimo4/Enimo4_pDCYEDaJKcSP.png",
            "/Enimo4/Enimo4_r5Trai4nkhYT.png",
            "/Enimo4/Enimo4_RuwNJS9erBkW.png",
            "/Enimo4/Enimo4_TCtdKMFyTAxq.png",
            "/Enimo4/Enimo4_unOA6ne3E25i.png",
            "/Enimo4/Enimo4_YhEZP9MHGsJO.png",
            "/Enimo4/Enimo4_Zhv4M2BujcuE.png"
    };
}
