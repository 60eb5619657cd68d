package app.frames;

/**
 * Holds the classpath locations of the sticker images, one array per set. Each path is "/" plus
 * the set's folder, then a file named with the folder name, an underscore, a 12-character suffix
 * and ".png". The arrays are public, static and not final, so any class can replace an array or
 * change an entry, and every reader sees the change.
 */
public class StickerPaths {

    /**
     * 68 entries, so valid indices are 0 to 67. Entries are sorted by suffix ignoring case:
     * "apa7…" sits between "9rpH…" and "BX45…". Inserting a file in sorted order shifts every
     * later index by one. Code that keeps an index rather than the path string would then select a
     * different image.
     */
    public static String[] chibiPaths = {
            "/EnimoChibi/EnimoChibi_0Gap6N3p7yqX.png",
            "/EnimoChibi/EnimoChibi_0LFrWUXtNZGO.png",
            "/EnimoChibi/EnimoChibi_0TN2S2vsjrca.png",
            "/EnimoChibi/EnimoChibi_0zdR8ykttcjR.png",
            "/EnimoChibi/EnimoChibi_2L1oWvUeGPNx.png",
            "/EnimoChibi/EnimoChibi_2NAvMjwTipqH.png",
            "/EnimoChibi/EnimoChibi_2ucJgar6FI2X.png",
            "/EnimoChibi/EnimoChibi_4e2LplO6jacY.png",
            "/EnimoChibi/EnimoChibi_5VN1eARSDLTr.png",
            "/EnimoChibi/EnimoChibi_6BBvyNQ6Gt7g.png",
            "/EnimoChibi/EnimoChibi_7MU04Vlkj3gQ.png",
            "/EnimoChibi/EnimoChibi_8TULxV8PNUox.png",
            "/EnimoChibi/EnimoChibi_8XkE70VFxoyF.png",
            "/EnimoChibi/EnimoChibi_9c64xPyV8Hcm.png",
            "/EnimoChibi/EnimoChibi_9rpHoq2wTZhu.png",
            "/EnimoChibi/EnimoChibi_apa7TcmNMIbY.png",
            "/EnimoChibi/EnimoChibi_BX45nA8Pqvvq.png",
            "/EnimoChibi/EnimoChibi_CYX4bJgqUatM.png",
            "/EnimoChibi/EnimoChibi_dHEYrheLUY8d.png",
            "/EnimoChibi/EnimoChibi_DM8fUydXqLql.png",
            "/EnimoChibi/EnimoChibi_dqpg1qIicvVO.png",
            "/EnimoChibi/EnimoChibi_DWREwIwJn8U5.png",
            "/EnimoChibi/EnimoChibi_eb9n9YDjt50M.png",
            "/EnimoChibi/EnimoChibi_eEPadRjfVu6b.png",
            "/EnimoChibi/EnimoChibi_EJNseswBlVNl.png",
            "/EnimoChibi/EnimoChibi_ekeNDB8WC75P.png",
            "/EnimoChibi/EnimoChibi_FP38HSBGouoX.png",
            "/EnimoChibi/EnimoChibi_g7F6dgTwbDTb.png",
            "/EnimoChibi/EnimoChibi_GFfzDUO7SYOP.png",
            "/EnimoChibi/EnimoChibi_H9cazJYl2IBP.png",
            "/EnimoChibi/EnimoChibi_habAMP3a2Z6n.png",
            "/EnimoChibi/EnimoChibi_IFxnZ0LAafn0.png",
            "/EnimoChibi/EnimoChibi_iIAP5SBBOzLX.png",
            "/EnimoChibi/EnimoChibi_Jlc3dYaDcKWh.png",
            "/EnimoChibi/EnimoChibi_LGDpbQkq7Wbo.png",
            "/EnimoChibi/EnimoChibi_LqFDb2GEd4DX.png",
            "/EnimoChibi/EnimoChibi_mP0ijz3xtisI.png",
            "/EnimoChibi/EnimoChibi_O7Zo4C8cOSNm.png",
            "/EnimoChibi/EnimoChibi_ONhD8gROO8IB.png",
            "/EnimoChibi/EnimoChibi_oSVKmv0mNX1X.png",
            "/EnimoChibi/EnimoChibi_otuk8N2laB11.png",
            "/EnimoChibi/EnimoChibi_OZyi9fzHKC1p.png",
            "/EnimoChibi/EnimoChibi_PGyOmDN3gYxU.png",
            "/EnimoChibi/EnimoChibi_plu1AAuCgDE8.png",
            "/EnimoChibi/EnimoChibi_PspazZSlHcLd.png",
            "/EnimoChibi/EnimoChibi_qLJeTVehGJhe.png",
            "/EnimoChibi/EnimoChibi_QqlOisuHjmge.png",
            "/EnimoChibi/EnimoChibi_R3Emh6XKFSLg.png",
            "/EnimoChibi/EnimoChibi_r8pSlxrqrxEC.png",
            "/EnimoChibi/EnimoChibi_rC7ouPRoH7ed.png",
            "/EnimoChibi/EnimoChibi_RjkyiW3zq1PZ.png",
            "/EnimoChibi/EnimoChibi_S2FL5kcR4PAK.png",
            "/EnimoChibi/EnimoChibi_SrP7qzp34BK0.png",
            "/EnimoChibi/EnimoChibi_TMrswezc4qyg.png",
            "/EnimoChibi/EnimoChibi_TUxDC3f1Fyr8.png",
            "/EnimoChibi/EnimoChibi_UpxKybTn6axd.png",
            "/EnimoChibi/EnimoChibi_VGx4cUNs4dUa.png",
            "/EnimoChibi/EnimoChibi_vj5Glk50z2q6.png",
            "/EnimoChibi/EnimoChibi_vpCNCzUfgJsu.png",
            "/EnimoChibi/EnimoChibi_VuW3KgW36S9e.png",
            "/EnimoChibi/EnimoChibi_w56Z5uFMbwT6.png",
            "/EnimoChibi/EnimoChibi_wAzDv0zJKRcL.png",
            "/EnimoChibi/EnimoChibi_wD9HUkPXAc42.png",
            "/EnimoChibi/EnimoChibi_WQj29qOHzzWG.png",
            "/EnimoChibi/EnimoChibi_Y1nEPbkg0XEI.png",
            "/EnimoChibi/EnimoChibi_YdA5UMpbARXD.png",
            "/EnimoChibi/EnimoChibi_Z0TPpF00rAJt.png",
            "/EnimoChibi/EnimoChibi_zYu5CbF9sEWW.png"

    };

    /**
     * 42 entries, indices 0 to 41, all under "/EnimoCBNoen/". They follow the same
     * case-insensitive order as chibiPaths, so adding a file in order changes the position of the
     * entries after it. If a path is passed to Class.getResource, the leading "/" resolves it from
     * the classpath root rather than from this class's package. A file missing from the resources
     * then yields null instead of failing here.
     */
    public static String[] cbNoenPaths = {
            "/EnimoCBNoen/EnimoCBNoen_2qDOZ6QNA5KH.png",
            "/EnimoCBNoen/EnimoCBNoen_55OKF0qcPkit.png",
            "/EnimoCBNoen/EnimoCBNoen_5Mcss7ZBurw3.png",
            "/EnimoCBNoen/EnimoCBNoen_bXmVycRIU35T.png",
            "/EnimoCBNoen/EnimoCBNoen_Cadqux8OIRtX.png",
            "/EnimoCBNoen/EnimoCBNoen_D303vLXZ0O5S.png",
            "/EnimoCBNoen/EnimoCBNoen_e3RABcrzgoNz.png",
            "/EnimoCBNoen/EnimoCBNoen_emUV4Sqt632g.png",
            "/EnimoCBNoen/EnimoCBNoen_g29zF5jEA5P6.png",
            "/EnimoCBNoen/EnimoCBNoen_hPX3haYozavb.png",
            "/EnimoCBNoen/EnimoCBNoen_hS2FUo2lsySk.png",
            "/EnimoCBNoen/EnimoCBNoen_HVRxcBpizWas.png",
            "/EnimoCBNoen/EnimoCBNoen_IElIr8w26sKB.png",
            "/EnimoCBNoen/EnimoCBNoen_iidMdjgEmAvO.png",
            "/EnimoCBNoen/EnimoCBNoen_iWKcNGBUG1Ps.png",
            "/EnimoCBNoen/EnimoCBNoen_J7b7H5JT3nCp.png",
            "/EnimoCBNoen/EnimoCBNoen_jq5Oy6MrvxMp.png",
            "/EnimoCBNoen/EnimoCBNoen_KEiSJYBhGcOJ.png",
            "/EnimoCBNoen/EnimoCBNoen_kheRNhH9EpAP.png",
            "/EnimoCBNoen/EnimoCBNoen_l9lrQwPS1gCv.png",
            "/EnimoCBNoen/EnimoCBNoen_LFUJFQ6YQSVm.png",
            "/EnimoCBNoen/EnimoCBNoen_LtLB2xozuSXI.png",
            "/EnimoCBNoen/EnimoCBNoen_LWqWrRf3q5zF.png",
            "/EnimoCBNoen/EnimoCBNoen_LyYBfEfXk9ag.png",
            "/EnimoCBNoen/EnimoCBNoen_N9Dn5MSVFvP3.png",
            "/EnimoCBNoen/EnimoCBNoen_oRLu4xtNt007.png",
            "/EnimoCBNoen/EnimoCBNoen_pXhCQTkOkHQI.png",
            "/EnimoCBNoen/EnimoCBNoen_PyUM6GC4iJSl.png",
            "/EnimoCBNoen/EnimoCBNoen_Q0FtZdZ0zrQM.png",
            "/EnimoCBNoen/EnimoCBNoen_qeIDTJXD5SXg.png",
            "/EnimoCBNoen/EnimoCBNoen_raTXs8mGkZMz.png",
            "/EnimoCBNoen/EnimoCBNoen_SDBBo2SWlZWw.png",
            "/EnimoCBNoen/EnimoCBNoen_sDjsO8g2Qive.png",
            "/EnimoCBNoen/EnimoCBNoen_SQQuIBy9QLnz.png",
            "/EnimoCBNoen/EnimoCBNoen_T6I5oBfDdOlL.png",
            "/EnimoCBNoen/EnimoCBNoen_u3T17l0GFNUl.png",
            "/EnimoCBNoen/EnimoCBNoen_U57RVlTU56GU.png",
            "/EnimoCBNoen/EnimoCBNoen_VbHsikF8Nvms.png",
            "/EnimoCBNoen/EnimoCBNoen_vhsxcfBKGQxu.png",
            "/EnimoCBNoen/EnimoCBNoen_xR4u1oXObxzZ.png",
            "/EnimoCBNoen/EnimoCBNoen_ZJE3PNFPtPBL.png",
            "/EnimoCBNoen/EnimoCBNoen_Zjoq544P7bzp.png"

    };
    /**
     * 30 entries, indices 0 to 29, all under "/EnimoDen/". Nothing in this class ties the set
     * sizes together, so the sets differ in length. Code that steps through several sets with one
     * shared index has to bound it by each array's own length: index 30 is already past the end
     * here but valid in chibiPaths.
     */
    public static String[] denPaths = {
            "/EnimoDen/EnimoDen_13ezqW1WUVSR.png",
            "/EnimoDen/EnimoDen_2vA8vO2wF0BN.png",
            "/EnimoDen/EnimoDen_3sEOhUce16MY.png",
            "/EnimoDen/EnimoDen_8AGyZDIprJM4.png",
            "/EnimoDen/EnimoDen_8zP1AAm1VAyZ.png",
            "/EnimoDen/EnimoDen_Dcqd15blhARp.png",
            "/EnimoDen/EnimoDen_FWLnzauVebEf.png",
            "/EnimoDen/EnimoDen_GeDY4m0NoWsR.png",
            "/EnimoDen/EnimoDen_iJZAa64I1hoi.png",
            "/EnimoDen/EnimoDen_j1O4d8yOID5J.png",
            "/EnimoDen/EnimoDen_jbe4jFpO31pZ.png",
            "/EnimoDen/EnimoDen_kPJfxK6ac648.png",
            "/EnimoDen/EnimoDen_KrkZW565OaVN.png",
            "/EnimoDen/EnimoDen_LiqJ549coaJj.png",
            "/EnimoDen/EnimoDen_mEVmMjB5Aiyc.png",
            "/EnimoDen/EnimoDen_NEOtZrAo2EwB.png",
            "/EnimoDen/EnimoDen_NGlmRJBpGVtr.png",
            "/EnimoDen/EnimoDen_OCaJIETo05iF.png",
            "/EnimoDen/EnimoDen_pnGePmTSHgya.png",
            "/EnimoDen/EnimoDen_q2v3mz78Y35U.png",
            "/EnimoDen/EnimoDen_RUC3XXQg8Bam.png",
            "/EnimoDen/EnimoDen_t0MLvUQR4XdP.png",
            "/EnimoDen/EnimoDen_U3TulB3tfw7t.png",
            "/EnimoDen/EnimoDen_V2ri1e3uVeIK.png",
            "/EnimoDen/EnimoDen_V7DTzOl3Q1SP.png",
            "/EnimoDen/EnimoDen_VFQiUfXYQTnT.png",
            "/EnimoDen/EnimoDen_W8Ylgcqw16tW.png",
            "/EnimoDen/EnimoDen_XVbLQ04yHtjn.png",
            "/EnimoDen/EnimoDen_Xwa00Az2Gr2F.png",
            "/EnimoDen/EnimoDen_YQS9y0ORjy6L.png"
    };

    /**
     * 20 entries, indices 0 to 19, the smallest set here. A random pick needs a bound of 20, for
     * example a value from 0 to 19 inclusive. A bound taken from a larger set such as animalPaths2
     * (57) would throw ArrayIndexOutOfBoundsException for any value from 20 up.
     */
    public static String[] halloweenPaths = {
            "/EnimoHalloween/EnimoHalloween_0tkOXuVB17eI.png",
            "/EnimoHalloween/EnimoHalloween_1RnW1SM0x3xB.png",
            "/EnimoHalloween/EnimoHalloween_3iqpPqOjRsfV.png",
            "/EnimoHalloween/EnimoHalloween_8N2AOEj4yiUV.png",
            "/EnimoHalloween/EnimoHalloween_A4FyRfLmfuGL.png",
            "/EnimoHalloween/EnimoHalloween_BnA72MC0G4J6.png",
            "/EnimoHalloween/EnimoHalloween_JVKAOpN6umN6.png",
            "/EnimoHalloween/EnimoHalloween_KLGLE6t5uxOi.png",
            "/EnimoHalloween/EnimoHalloween_lKmhyz3XSRYo.png",
            "/EnimoHalloween/EnimoHalloween_MBfe7VSvQuBW.png",
            "/EnimoHalloween/EnimoHalloween_Pqr56Twg9tos.png",
            "/EnimoHalloween/EnimoHalloween_QWSbACIDP8gA.png",
            "/EnimoHalloween/EnimoHalloween_qYXAKWkFfCqV.png",
            "/EnimoHalloween/EnimoHalloween_QzITi5yM9moh.png",
            "/EnimoHalloween/EnimoHalloween_rhBahrNjDeeD.png",
            "/EnimoHalloween/EnimoHalloween_scQJPv2lRf5u.png",
            "/EnimoHalloween/EnimoHalloween_vKrCJogFnvcJ.png",
            "/EnimoHalloween/EnimoHalloween_Y8PkgdjVuZYs.png",
            "/EnimoHalloween/EnimoHalloween_Zt9mdyVRx58x.png",
            "/EnimoHalloween/EnimoHalloween_zVPe4WfsXwgI.png"
    };

    /**
     * 57 entries, indices 0 to 56, all under "/EnimoAnimal/". The folder and file prefix have no
     * trailing "2"; the suffix appears only in the field name. Renaming the field does not affect
     * the resource paths, and moving the images means editing every entry's folder and prefix
     * together.
     */
    public static String[] animalPaths2 = {
            "/EnimoAnimal/EnimoAnimal_0iPt5oe9z5vr.png",
            "/EnimoAnimal/EnimoAnimal_0SucbAHovi51.png",
            "/EnimoAnimal/EnimoAnimal_0YTWJyRidXkf.png",
            "/EnimoAnimal/EnimoAnimal_1GY1h1JIYpeN.png",
            "/EnimoAnimal/EnimoAnimal_2nQTfoLTXgK0.png",
            "/EnimoAnimal/EnimoAnimal_3yCzIX0l1bj7.png",
            "/EnimoAnimal/EnimoAnimal_4r4Eafav0cTW.png",
            "/EnimoAnimal/EnimoAnimal_7Sh6fgBIKnHN.png",
            "/EnimoAnimal/EnimoAnimal_8TgllTzFAVnZ.png",
            "/EnimoAnimal/EnimoAnimal_9FLmTijvPb6s.png",
            "/EnimoAnimal/EnimoAnimal_9HQTy6y1gffw.png",
            "/EnimoAnimal/EnimoAnimal_bHvqA83BfwnV.png",
            "/EnimoAnimal/EnimoAnimal_BWq65tcyRkRU.png",
            "/EnimoAnimal/EnimoAnimal_CjFPIWAT5a1j.png",
            "/EnimoAnimal/EnimoAnimal_CME2AQZMpI6z.png",
            "/EnimoAnimal/EnimoAnimal_cVSrb7wJKknp.png",
            "/EnimoAnimal/EnimoAnimal_d7g8tStaZEA2.png",
            "/EnimoAnimal/EnimoAnimal_dkP2A5t5JFzA.png",
            "/EnimoAnimal/EnimoAnimal_DPjBuzTv3GVz.png",
            "/EnimoAnimal/EnimoAnimal_DtwM5QTNwjrs.png",
            "/EnimoAnimal/EnimoAnimal_Dxu4LqiAB8n1.png",
            "/EnimoAnimal/EnimoAnimal_ECtfxjnYf0iv.png",
            "/EnimoAnimal/EnimoAnimal_eqrJBYqnnjXn.png",
            "/EnimoAnimal/EnimoAnimal_EzGELfsgZKC7.png",
            "/EnimoAnimal/EnimoAnimal_fmIVTSnQ8qHe.png",
            "/EnimoAnimal/EnimoAnimal_GxCvG61Qgpvo.png",
            "/EnimoAnimal/EnimoAnimal_IbQi9apfbBFZ.png",
            "/EnimoAnimal/EnimoAnimal_ImL4ILWExJ0x.png",
            "/EnimoAnimal/EnimoAnimal_JDPkBJx9Xn7g.png",
            "/EnimoAnimal/EnimoAnimal_JlfX8imgIFBY.png",
            "/EnimoAnimal/EnimoAnimal_mCqEicNYHFzc.png",
            "/EnimoAnimal/EnimoAnimal_MZ6odzGFCjH6.png",
            "/EnimoAnimal/EnimoAnimal_OPz1mOnKFYHB.png",
            "/EnimoAnimal/EnimoAnimal_OSLMe7kvXi5M.png",
            "/EnimoAnimal/EnimoAnimal_OyD2TIyNxv28.png",
            "/EnimoAnimal/EnimoAnimal_pLsQ9yYsKqfL.png",
            "/EnimoAnimal/EnimoAnimal_psEkO26EVwRS.png",
            "/EnimoAnimal/EnimoAnimal_q03t65Vrr2Qf.png",
            "/EnimoAnimal/EnimoAnimal_QTT5xERNEfh8.png",
            "/EnimoAnimal/EnimoAnimal_qx6ybAofZwQ2.png",
            "/EnimoAnimal/EnimoAnimal_RueIluXEH5dl.png",
            "/EnimoAnimal/EnimoAnimal_rYiD7LxpVyV0.png",
            "/EnimoAnimal/EnimoAnimal_swIPQb7FjRG3.png",
            "/EnimoAnimal/EnimoAnimal_TbSYZHqqbu9D.png",
            "/EnimoAnimal/EnimoAnimal_tOzUQgyE6k4g.png",
            "/EnimoAnimal/EnimoAnimal_TyPI0WKQyXdG.png",
            "/EnimoAnimal/EnimoAnimal_UKh4Av2CyDsB.png",
            "/EnimoAnimal/EnimoAnimal_UrXR7BTjK5mr.png",
            "/EnimoAnimal/EnimoAnimal_vkZ8YD7LGvix.png",
            "/EnimoAnimal/EnimoAnimal_wq7Xr7vLq9k0.png",
            "/EnimoAnimal/EnimoAnimal_wteEeJ5Bdru4.png",
            "/EnimoAnimal/EnimoAnimal_xRDaC9r0WrY4.png",
            "/EnimoAnimal/EnimoAnimal_xRMlszuaYq4Z.png",
            "/EnimoAnimal/EnimoAnimal_ydP9MKTkiSOn.png",
            "/EnimoAnimal/EnimoAnimal_zHhBElmV4kFp.png",
            "/EnimoAnimal/EnimoAnimal_zis3NSvGDbeB.png",
            "/EnimoAnimal/EnimoAnimal_ZR8Sk9xmwaFb.png"

    };
}
