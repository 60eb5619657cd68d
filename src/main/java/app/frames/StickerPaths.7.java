package app.frames;

// Image path lists for the fame flower sets (other, pink, purple, red and white).
public class StickerPaths {
	
	/**
	 * Each path starts with "/", so if it is resolved through Class.getResource it is looked up
	 * from the classpath root rather than relative to the app.frames package. Every entry follows
	 * the same pattern: the folder name, then the same name plus an underscore and a suffix,
	 * ending in ".png". This list holds 21 entries, so valid indexes run from 0 to 20. The comma
	 * after the last entry is allowed by Java and adds no extra null element.
	 */
	public static String fameFlowerOtherPaths[] = {
	"/FameFlowerOther/FameFlowerOther_0ZJM0Pnse1Kv.png",
	"/FameFlowerOther/FameFlowerOther_1AfVBmjvN1rg.png",
	"/FameFlowerOther/FameFlowerOther_1BRcDMcmRmxr.png",
	"/FameFlowerOther/FameFlowerOther_3Tl7lkHZd8aO.png",
	"/FameFlowerOther/FameFlowerOther_44PpWonmmaFs.png",
	"/FameFlowerOther/FameFlowerOther_4SJDmhnuSeOu.png",
	"/FameFlowerOther/FameFlowerOther_9dB7xQCG87ma.png",
	"/FameFlowerOther/FameFlowerOther_bLXWAJMTl1qz.png",
	"/FameFlowerOther/FameFlowerOther_C2vcNQE6ASf5.png",
	"/FameFlowerOther/FameFlowerOther_g9OtjytirGAc.png",
	"/FameFlowerOther/FameFlowerOther_lpMPhpXXYT3j.png",
	"/FameFlowerOther/FameFlowerOther_lqJ0ybZDtJUE.png",
	"/FameFlowerOther/FameFlowerOther_LYAy8DxkAn93.png",
	"/FameFlowerOther/FameFlowerOther_q5mRFprWyTqE.png",
	"/FameFlowerOther/FameFlowerOther_Qa8hShmD7ezC.png",
	"/FameFlowerOther/FameFlowerOther_QRHDvi0U0wqZ.png",
	"/FameFlowerOther/FameFlowerOther_RK5s1S1D27qf.png",
	"/FameFlowerOther/FameFlowerOther_ulDEu8J2jPEP.png",
	"/FameFlowerOther/FameFlowerOther_vvA44V97tNE7.png",
	"/FameFlowerOther/FameFlowerOther_zifORlyDTFwM.png",
	"/FameFlowerOther/FameFlowerOther_ZzdRo0pJUbBy.png",
	
	};
	
	/**
	 * This is the largest set, with 111 entries and indexes 0 to 110. Entries are sorted by file
	 * suffix without regard to case, as in "1muRx..." before "1Tu5z...". Adding a file in sorted
	 * position shifts every later index by one, so any index stored elsewhere would then name a
	 * different image. A random pick should be bounded by fameFlowerPinkPaths.length and not by a
	 * literal count, so the bound still holds after files are added or removed.
	 */
	public static String fameFlowerPinkPaths[] = {
	"/FameFlowerPink/FameFlowerPink_05xIMAN9OqR8.png",
	"/FameFlowerPink/FameFlowerPink_0iYVfRYQeEKY.png",
	"/FameFlowerPink/FameFlowerPink_1c4cbdAzYExx.png",
	"/FameFlowerPink/FameFlowerPink_1muRx2tugjLy.png",
	"/FameFlowerPink/FameFlowerPink_1Tu5zCZoCIMr.png",
	"/FameFlowerPink/FameFlowerPink_1yo6KJ5FgtUH.png",
	"/FameFlowerPink/FameFlowerPink_2LYxoYfMzYkw.png",
	"/FameFlowerPink/FameFlowerPink_2qz9gM9np8gY.png",
	"/FameFlowerPink/FameFlowerPink_33YAHYapM54g.png",
	"/FameFlowerPink/FameFlowerPink_3dqFvfW3mExl.png",
	"/FameFlowerPink/FameFlowerPink_4kE69vkV3DSW.png",
	"/FameFlowerPink/FameFlowerPink_4mOmlwnxljYN.png",
	"/FameFlowerPink/FameFlowerPink_4n1f6F30QaZM.png",
	"/FameFlowerPink/FameFlowerPink_53iLlResdlki.png",
	"/FameFlowerPink/FameFlowerPink_5kdbAgd9k4h3.png",
	"/FameFlowerPink/FameFlowerPink_5Uu5HXjBbaTT.png",
	"/FameFlowerPink/FameFlowerPink_6YBC9vDJB3wi.png",
	"/FameFlowerPink/FameFlowerPink_71VkzmthWaS6.png",
	"/FameFlowerPink/FameFlowerPink_8aZNTgvO0492.png",
	"/FameFlowerPink/FameFlowerPink_8fv5viGMAtLn.png",
	"/FameFlowerPink/FameFlowerPink_anHTbIbNVe05.png",
	"/FameFlowerPink/FameFlowerPink_ARFPxKI7sobG.png",
	"/FameFlowerPink/FameFlowerPink_aW18UFWfbJrg.png",
	"/FameFlowerPink/FameFlowerPink_aXoAc8fo5P3L.png",
	"/FameFlowerPink/FameFlowerPink_Az3K8QDEDQsX.png",
	"/FameFlowerPink/FameFlowerPink_bHPpw2xCkER2.png",
	"/FameFlowerPink/FameFlowerPink_BKholmUA3H2N.png",
	"/FameFlowerPink/FameFlowerPink_c1By43IZ0kJ0.png",
	"/FameFlowerPink/FameFlowerPink_cB7iDfupQQBo.png",
	"/FameFlowerPink/FameFlowerPink_CTefESz1bk2q.png",
	"/FameFlowerPink/FameFlowerPink_czsRlHXtLeAl.png",
	"/FameFlowerPink/FameFlowerPink_D10MCOcCgSJX.png",
	"/FameFlowerPink/FameFlowerPink_dK1qaxZDh3JC.png",
	"/FameFlowerPink/FameFlowerPink_EZbZG1w7rdfU.png",
	"/FameFlowerPink/FameFlowerPink_FkvcVIZoqWE3.png",
	"/FameFlowerPink/FameFlowerPink_fTVGaZv8491M.png",
	"/FameFlowerPink/FameFlowerPink_G61ZhaxD3vOa.png",
	"/FameFlowerPink/FameFlowerPink_G79MVjPVJSfz.png",
	"/FameFlowerPink/FameFlowerPink_Ga8OgbmqNiSq.png",
	"/FameFlowerPink/FameFlowerPink_GlrSglzvr64z.png",
	"/FameFlowerPink/FameFlowerPink_Gqh24syOgIhA.png",
	"/FameFlowerPink/FameFlowerPink_h7Owe2Ak9Oi9.png",
	"/FameFlowerPink/FameFlowerPink_h8Fn77vLXaGP.png",
	"/FameFlowerPink/FameFlowerPink_HDLsKB7sXFSN.png",
	"/FameFlowerPink/FameFlowerPink_hmAOAupbnvQw.png",
	"/FameFlowerPink/FameFlowerPink_hnkLmT7bJgTL.png",
	"/FameFlowerPink/FameFlowerPink_hRkqcMGCuA9a.png",
	"/FameFlowerPink/FameFlowerPink_HUE9fAaglrTD.png",
	"/FameFlowerPink/FameFlowerPink_hYVdeTKKAEiV.png",
	"/FameFlowerPink/FameFlowerPink_ibiLFiLtSo3I.png",
	"/FameFlowerPink/FameFlowerPink_IDPyVm9rxovy.png",
	"/FameFlowerPink/FameFlowerPink_INsmsRMtvHbT.png",
	"/FameFlowerPink/FameFlowerPink_Ja0nyp1FWYh2.png",
	"/FameFlowerPink/FameFlowerPink_JP4goFcVPiYV.png",
	"/FameFlowerPink/FameFlowerPink_juQO74N6kQyv.png",
	"/FameFlowerPink/FameFlowerPink_JzJF59PuzflG.png",
	"/FameFlowerPink/FameFlowerPink_K0zKASxXNJof.png",
	"/FameFlowerPink/FameFlowerPink_kBngFFCTE9jt.png",
	"/FameFlowerPink/FameFlowerPink_KJil4msmWTmO.png",
	"/FameFlowerPink/FameFlowerPink_KJQn2GdVn5s6.png",
	"/FameFlowerPink/FameFlowerPink_kyUErKUXJm1y.png",
	"/FameFlowerPink/FameFlowerPink_L8yZAI49Cqvj.png",
	"/FameFlowerPink/FameFlowerPink_lhO1JDYrxeE9.png",
	"/FameFlowerPink/FameFlowerPink_LWKqnBMeMkND.png",
	"/FameFlowerPink/FameFlowerPink_LZztcUv3Puc5.png",
	"/FameFlowerPink/FameFlowerPink_m8ti8kZ90VD3.png",
	"/FameFlowerPink/FameFlowerPink_MP0QJYp1Lcp7.png",
	"/FameFlowerPink/FameFlowerPink_mWALeuaJsotV.png",
	"/FameFlowerPink/FameFlowerPink_MzQfR9Xw2xSM.png",
	"/FameFlowerPink/FameFlowerPink_n5IRGmM4npZI.png",
	"/FameFlowerPink/FameFlowerPink_OCUgwaWasmQc.png",
	"/FameFlowerPink/FameFlowerPink_oPToZfZ7C6J2.png",
	"/FameFlowerPink/FameFlowerPink_p4m6xpM2AjAY.png",
	"/FameFlowerPink/FameFlowerPink_PbF6Ry9yda6y.png",
	"/FameFlowerPink/FameFlowerPink_pfFqGHp2DdYq.png",
	"/FameFlowerPink/FameFlowerPink_PMYjKLEWgrOa.png",
	"/FameFlowerPink/FameFlowerPink_pnbjQdW4RhXT.png",
	"/FameFlowerPink/FameFlowerPink_pSUHYIKAplfr.png",
	"/FameFlowerPink/FameFlowerPink_Q2t7Ebnlq0ai.png",
	"/FameFlowerPink/FameFlowerPink_QJv6FQMpGZP7.png",
	"/FameFlowerPink/FameFlowerPink_QyjvWpqK6f4m.png",
	"/FameFlowerPink/FameFlowerPink_QZUpLNpXYwDd.png",
	"/FameFlowerPink/FameFlowerPink_rDOhHCa3dzcw.png",
	"/FameFlowerPink/FameFlowerPink_rOApru0SM4r9.png",
	"/FameFlowerPink/FameFlowerPink_rVTJzI6zEIR6.png",
	"/FameFlowerPink/FameFlowerPink_RzBhb1hHiluD.png",
	"/FameFlowerPink/FameFlowerPink_s4AS7wdYjIbg.png",
	"/FameFlowerPink/FameFlowerPink_SaB5xIH0wZI4.png",
	"/FameFlowerPink/FameFlowerPink_suCUFYRiwvZK.png",
	"/FameFlowerPink/FameFlowerPink_ta6vhdos4u7T.png",
	"/FameFlowerPink/FameFlowerPink_td2INntOcH17.png",
	"/FameFlowerPink/FameFlowerPink_TSM1XwZxg0vc.png",
	"/FameFlowerPink/FameFlowerPink_TwdDnPtQ1XOg.png",
	"/FameFlowerPink/FameFlowerPink_Ucw8sz2wIbAV.png",
	"/FameFlowerPink/FameFlowerPink_uFdaYVdnZdwH.png",
	"/FameFlowerPink/FameFlowerPink_v1wSa4hmwHHp.png",
	"/FameFlowerPink/FameFlowerPink_vbevfcWm8VQ0.png",
	"/FameFlowerPink/FameFlowerPink_VQjEc6V0GguW.png",
	"/FameFlowerPink/FameFlowerPink_WCXbpoZ0lT9J.png",
	"/FameFlowerPink/FameFlowerPink_wHx2jyYRXC80.png",
	"/FameFlowerPink/FameFlowerPink_wt1vO05oBzye.png",
	"/FameFlowerPink/FameFlowerPink_XcDKljgvXrar.png",
	"/FameFlowerPink/FameFlowerPink_XCI0y0UTXlox.png",
	"/FameFlowerPink/FameFlowerPink_xcjiUBYclcdm.png",
	"/FameFlowerPink/FameFlowerPink_XptemdsI4dsF.png",
	"/FameFlowerPink/FameFlowerPink_YaRjGgq74bgJ.png",
	"/FameFlowerPink/FameFlowerPink_yIGSWedQFhtz.png",
	"/FameFlowerPink/FameFlowerPink_ylkI8BrAbotz.png",
	"/FameFlowerPink/FameFlowerPink_ZdNCv5EeS9o0.png",
	"/FameFlowerPink/FameFlowerPink_ZpfnWUL08t4M.png",
	"/FameFlowerPink/FameFlowerPink_zzMG2SYTfTe7.png",
	
	};
	
	/**
	 * This set has 29 entries, indexes 0 to 28. The sets differ in size, so an index that is valid
	 * here can be out of range for the red or white set. The reverse is not a problem, since every
	 * red and white index also exists here. Code that uses one index across sets must check it
	 * against each array's own length.
	 */
	public static String fameFlowerPurplePaths[] = {
	"/FameFlowerPurple/FameFlowerPurple_2nZuQZsszUnW.png",
	"/FameFlowerPurple/FameFlowerPurple_6wnqrOIw9O0s.png",
	"/FameFlowerPurple/FameFlowerPurple_DLVhsj1eLofW.png",
	"/FameFlowerPurple/FameFlowerPurple_DmO6WTztxEo9.png",
	"/FameFlowerPurple/FameFlowerPurple_DRgQDjZ6ktOn.png",
	"/FameFlowerPurple/FameFlowerPurple_G5tCXeyHCqRZ.png",
	"/FameFlowerPurple/FameFlowerPurple_GSk54guwR2qR.png",
	"/FameFlowerPurple/FameFlowerPurple_HxN1cCx43TvR.png",
	"/FameFlowerPurple/FameFlowerPurple_IkyN2YkxsXEC.png",
	"/FameFlowerPurple/FameFlowerPurple_JJAsS4CNEvac.png",
	"/FameFlowerPurple/FameFlowerPurple_l8FAaq7AAnUL.png",
	"/FameFlowerPurple/FameFlowerPurple_mrkXKy0jWuzU.png",
	"/FameFlowerPurple/FameFlowerPurple_ngw2LVf2eGtr.png",
	"/FameFlowerPurple/FameFlowerPurple_Nh1oQnrYNUSL.png",
	"/FameFlowerPurple/FameFlowerPurple_NuqY3v6sLwSC.png",
	"/FameFlowerPurple/FameFlowerPurple_PGGK1phf5Ggq.png",
	"/FameFlowerPurple/FameFlowerPurple_phcfp6yiGkut.png",
	"/FameFlowerPurple/FameFlowerPurple_prAbCOceATFS.png",
	"/FameFlowerPurple/FameFlowerPurple_qbaQkNraG7mb.png",
	"/FameFlowerPurple/FameFlowerPurple_QqNpqWfIFdJ1.png",
	"/FameFlowerPurple/FameFlowerPurple_rKqLCSJnRoU4.png",
	"/FameFlowerPurple/FameFlowerPurple_WNrh11bfitL5.png",
	"/FameFlowerPurple/FameFlowerPurple_WwHXeybYn1S4.png",
	"/FameFlowerPurple/FameFlowerPurple_Xv3WDtk77rGl.png",
	"/FameFlowerPurple/FameFlowerPurple_yhsAE2Db0VFP.png",
	"/FameFlowerPurple/FameFlowerPurple_Zbd1MlDP6pYS.png",
	"/FameFlowerPurple/FameFlowerPurple_ZIbQq3B9AcbQ.png",
	"/FameFlowerPurple/FameFlowerPurple_zOMEYT1XCWJD.png",
	"/FameFlowerPurple/FameFlowerPurple_ZRfZ3Bfbfhrg.png",
	
	};
	
	/**
	 * This set has 23 entries, indexes 0 to 22, the same count as the white set. That equal size
	 * comes from the current file lists and is not enforced anywhere. Adding a file to only one of
	 * the two sets breaks any code that pairs the red and white entries by index.
	 */
	public static String fameFlowerRedPaths[] = {
	"/FameFlowerRed/FameFlowerRed_0ZDXM4ae9xPQ.png",
	"/FameFlowerRed/FameFlowerRed_1Pp55DDPCnGt.png",
	"/FameFlowerRed/FameFlowerRed_1QJaceAEGDmk.png",
	"/FameFlowerRed/FameFlowerRed_24jjtoHBDW7t.png",
	"/FameFlowerRed/FameFlowerRed_5863ETNoaYkn.png",
	"/FameFlowerRed/FameFlowerRed_77ERAUoKIfiO.png",
	"/FameFlowerRed/FameFlowerRed_7UTbxwpV6xlr.png",
	"/FameFlowerRed/FameFlowerRed_aShupryvoQxQ.png",
	"/FameFlowerRed/FameFlowerRed_DK3xz8BJP0T7.png",
	"/FameFlowerRed/FameFlowerRed_DPcDX4VQoDFP.png",
	"/FameFlowerRed/FameFlowerRed_ffGtgS8BiM0P.png",
	"/FameFlowerRed/FameFlowerRed_J63JusPjMBMD.png",
	"/FameFlowerRed/FameFlowerRed_juaFYvk4sk8Y.png",
	"/FameFlowerRed/FameFlowerRed_LUqUkJwlgYji.png",
	"/FameFlowerRed/FameFlowerRed_n00ObQl2AZDL.png",
	"/FameFlowerRed/FameFlowerRed_nleyMeQUjOpM.png",
	"/FameFlowerRed/FameFlowerRed_o9hlI8uMQMqR.png",
	"/FameFlowerRed/FameFlowerRed_oOflU702DX18.png",
	"/FameFlowerRed/FameFlowerRed_ScUN1wE3wHld.png",
	"/FameFlowerRed/FameFlowerRed_viXi8suY7xn4.png",
	"/FameFlowerRed/FameFlowerRed_yGSpoS3RbPEi.png",
	"/FameFlowerRed/FameFlowerRed_yWWhuQ6D9byu.png",
	"/FameFlowerRed/FameFlowerRed_zCmowoGxuQR9.png",
	
	};
	
	/**
	 * This set has 23 entries, indexes 0 to 22. None of these arrays is final, so any class can
	 * replace an element or the whole array. Such a change is seen by every other reader for the
	 * rest of the run.
	 */
	public static String fameFlowerWhitePaths[] = {
	"/FameFlowerWhite/FameFlowerWhite_31yUakMl9liC.png",
	"/FameFlowerWhite/FameFlowerWhite_3YfUYQcg74jX.png",
	"/FameFlowerWhite/FameFlowerWhite_8h1fIuULdz5l.png",
	"/FameFlowerWhite/FameFlowerWhite_ADdn7CThHe2L.png",
	"/FameFlowerWhite/FameFlowerWhite_AjyXYmkxHVVi.png",
	"/FameFlowerWhite/FameFlowerWhite_BEEfgmV8wc21.png",
	"/FameFlowerWhite/FameFlowerWhite_e588QjL6yoqb.png",
	"/FameFlowerWhite/FameFlowerWhite_fs9nUcn3tCLq.png",
	"/FameFlowerWhite/FameFlowerWhite_H4QSIvJ5oHKc.png",
	"/FameFlowerWhite/FameFlowerWhite_HjPdsmD2RQfh.png",
	"/FameFlowerWhite/FameFlowerWhite_HOuQtFT7VYAN.png",
	"/FameFlowerWhite/FameFlowerWhite_JaMMF84nl8zN.png",
	"/FameFlowerWhite/FameFlowerWhite_JV7PJfNZrNG6.png",
	"/FameFlowerWhite/FameFlowerWhite_kcEzkIO9NXi8.png",
	"/FameFlowerWhite/FameFlowerWhite_KjGSbgs1FHER.png",
	"/FameFlowerWhite/FameFlowerWhite_Ns2HRXztDl7U.png",
	"/FameFlowerWhite/FameFlowerWhite_OwavkKkzf6Eh.png",
	"/FameFlowerWhite/FameFlowerWhite_sUHLf6CAS0I4.png",
	"/FameFlowerWhite/FameFlowerWhite_v09hyAB6doHo.png",
	"/FameFlowerWhite/FameFlowerWhite_vEqaLQ5g4hf3.png",
	"/FameFlowerWhite/FameFlowerWhite_xYkBEnMNM8SO.png",
	"/FameFlowerWhite/FameFlowerWhite_YZHI9i8pEyGO.png",
	"/FameFlowerWhite/FameFlowerWhite_zsgGneTtJyEo.png",
	
	};

}
