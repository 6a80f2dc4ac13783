/*
 * Runs as a page body that fills the application scope with race names and their HTML
 * descriptions. call first switches on output-only-inside-cfoutput mode with a cfsetting tag,
 * writes line breaks, then stores twenty-two application-scope entries and finally switches the
 * mode off with a second cfsetting tag. Every entry key comes from the keys array that initKeys
 * fills in the constructor, so call relies on the constructor having run and on each index
 * matching its place in that array. Each tag is borrowed from the page context's pool and handed
 * back in a finally block. The function and thread hooks do nothing, because the page declares no
 * user-defined functions.
 */
package l;

import javax.servlet.jsp.tagext.Tag;
import lucee.commons.color.ConstantsDouble;
import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageContextImpl;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.exp.Abort;
import lucee.runtime.exp.PageException;
import lucee.runtime.tag.Setting;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;

public final class s_getvalue_race_cfm$cf extends lucee.runtime.PageImpl {
    
    private final lucee.runtime.component.ImportDefintion[] imports=new lucee.runtime.component.ImportDefintion[] {};
    
    private CIPage[] subs;
    
    /**
     * Interned key objects whose positions are the indexes call uses; filled once by initKeys and
     * never changed afterwards.
     */
    private Collection.Key[] keys;
    
    
    /**
     * Builds the page for one source; initKeys must run here because call reads keys by index and
     * would fail on a null array otherwise.
     */
    public s_getvalue_race_cfm$cf(PageSource ps) {
        initKeys();
        // A zero-length array tells the runtime this page has no user-defined functions, which is
        // why udfCall and udfDefaultValue never see a real index.
        udfs=new UDFProperties[0];
        this.setPageSource(ps);
    }
    
    /**
     * This getter and the ones below return fixed constants, so their results never change between
     * calls or requests.
     */
    @Override
    public final long getVersion(){
        return -3667992527742311643l;
    }
    @Override
    public final ImportDefintion[] getImportDefintions() {
        // Returns a new empty array on each call, so the page reports no imports.
        return new ImportDefintion[0];
    }
    @Override
    public final long getSourceLastModified() {
        return 1584230047685l;
    }
    @Override
    public final long getSourceLength() {
        return 11752l;
    }
    @Override
    public final long getCompileTime() {
        return 1586422119480l;
    }
    @Override
    public final int getHash() {
        return 24499093;
    }

    public final Object call(PageContext pageContext) throws Throwable {
        // The cast is needed because the tag pooling methods use and reuse are called on the
        // implementation type; any other context type fails here with a ClassCastException.
        PageContextImpl pci=(PageContextImpl) pageContext;
        // <cfsetting enablecfoutputonly="yes">
        Setting settingStart=(Setting)pci.use("lucee.runtime.tag.Setting","cfsetting",0,"/var/www/html/ucc/l/s_getvalue_race.cfm:1");
        // The try with a finally makes sure the borrowed tag goes back to the pool even when a tag
        // method throws or an Abort is raised.
        try {
            // The cfsetting tag has no body, so the body flag is cleared before the tag runs.
            settingStart.hasBody(false);
            // With the value yes, literal page text is emitted only inside output blocks until the
            // closing cfsetting near the end turns the mode off again.
            settingStart.setEnablecfoutputonly("yes");
            settingStart.doStartTag();
            // A SKIP_PAGE result from doEndTag becomes a page-scope Abort, so none of the scope
            // writes below run; the finally block still returns the tag.
            if(settingStart.doEndTag()==Tag.SKIP_PAGE) {
                // the tag asked to skip the rest of the page
                throw Abort.newInstance(Abort.SCOPE_PAGE);
            }
        }
        finally {
            // Hands the tag instance back to the context's pool; using it after this point could
            // interfere with its next borrower.
            pci.reuse(settingStart);
        }
        pageContext.write("\r\n\r\n");
        // The condition is a constant true, so every call runs the block and rewrites all
        // twenty-two entries.
        if(1!=0) {
            
            // Index 0 is the key without a numeric suffix and gets the Double constant for 1
            // rather than a string.
            pageContext.applicationScope().set(keys[0],ConstantsDouble._1);
            
            // Index 1 is the key ending in _0, and it gets an empty string.
            pageContext.applicationScope().set(keys[1],"");
            
            // From here the entries come in pairs: keys[2n] holds the name for suffix n and
            // keys[2n+1] its _DESC text, so keys[2] and keys[3] are the _1 and _1_DESC keys.
            pageContext.applicationScope().set(keys[2],"Terran");
            
            // Description values keep their HTML tags and CRLF pairs as they are, so whatever
            // reads them gets markup, not plain text.
            pageContext.applicationScope().set(keys[3],"\r\nThe Terrans or Human race is a simple and balanced race. They are also capitalist, industrialist, explorers, warlike and a very curious race. This would allow the Terrans to base their economy on any factors, such as commercial, industry, agriculture and of course the general public pays taxes to the local government.\r\n<br><br>\r\nThanks to the curiosity of the Terrans, they have explored and populated most parts of the galaxy, making it the most common race to be found. However due to their warlike manner, Terran colonies are almost always fighting with one another.\r\n<br><br>\r\nAll players have to start off with the Terrans race first and is required to finish some of the initial missions prior to moving on to other races.\r\n<br>&nbsp;<br>\r\n<font class=table_row0>Advantage</font><br>\r\n+500% to mining Terran Metal Minerals\r\n<br>&nbsp;<br>\r\n<font class=table_row0>Empire death</font><br>\r\nBankcrupcy - when unable to repay debt\r\n");
            
            // Suffix 2 pair, with keys[4] for the name and keys[5] for its description.
            pageContext.applicationScope().set(keys[4],"Marauder");
            
            pageContext.applicationScope().set(keys[5],"Eons ago the Guardian and the Marauders were in a constant war, which almost bought about the total genocide of this two alien races. After hundreds of years of war, the Marauders were winning the war by almost conquering the galaxy, leaving the Guardians to a handful of colonies left. As the main Marauder's fleet together with Bastille, the center of command for the Marauders approaches, the Guardian race out of desperation used an untested Kal-Zul artifact thought to be a mass destruction weapon of some kind against the invaders. Upon activating the alien artifact the entire solar system was overwhelmed with an unknown sub-space energy burst. This resulted in the mutation of the Guardian race from an organic being to an energy-based entity. The entire fleet of the Marauders has been mutated to an unknown form and was teleported to a distant Dark Galaxy, by the artifact as well.\r\n<br>&nbsp;<bR>\r\nHaving lost their leadership and main fleet, the Marauders soon lost the war. The new Terran race soon enslaved the Marauders during the Expansion Period of the Terran race, taking advantage of the situation. However, the Marauders being an aggressive race refused to be enslaved and launched a rebellion. They were crushed by the Terran fleets and forced to flee. \r\n<br>&nbsp;<bR>\r\nMarauders now live off the Terran by pillaging and plundering their colonies. Marauders are also known to be always on the move, keeping their colonies small in size, as not to attract unwanted attention.\r\n<br>&nbsp;<br>\r\n<font class=table_row0>Special ability</font><br>\r\nShips have very low upkeep<br>\r\nHarder to get sabotaged<br>\r\nStarts with Titan System instead of Sol System<br>\r\nAll system starts with additional +2 Defense, similar to have a System Defense II activated on all new systems<br> \r\n<br>&nbsp;<br>\r\n<font class=table_row0>Empire death</font><br>\r\nBankcrupcy - when unable to repay debt<br>\r\n");
            
            pageContext.applicationScope().set(keys[6],"Guardian");
            
            pageContext.applicationScope().set(keys[7],"Eons ago the Guardian and the Marauders were in a constant war, which almost bought about the total genocide of these two alien races. After hundreds of years of war, the Marauders were winning the war by almost conquering the galaxy, leaving the Guardians to a handful of colonies left. As the main Marauder's fleet together with Bastille, the center of command for the Marauders approaches, the Guardian race out of desperation used an untested Kal-Zul artifact thought to be a mass destruction weapon of some kind against the invaders. Upon activating the alien artifact the entire solar system was overwhelmed with an unknown sub-space energy burst. This resulted in the mutation of the Guardian race from an organic being to an energy-based entity. The entire fleet of the Marauders has been mutated to an unknown form and was teleported to a distant Dark Galaxy, by the artifact as well.\r\n<br>&nbsp;<br>\r\nAfter the war many Guardians were unable to cope with the mutation and longed to turn back in to an organic being. The main government outlawed such experiments and a civil war broke up. The civil war finally ended after a great loss for the entire Guardian race. Countless colonies and technology was destroyed, as the race almost wiped itself out from existence. From then on the Guardians have made a solemn oath to protect the galaxy, and to ensure peace realms.\r\n<br>&nbsp;<br>\r\nThe Guardians being composed of energy do not consume food. They however excel in the field of energy research producing one of the best energy shields in the known galaxy. This advantage makes most energy-based weapons ineffective against them. Unable to attain the pleasures of consuming food, the Guardian race takes pleasure in collecting consumer goods from other races. \r\n<br>&nbsp;<br>\r\n<font class=table_row0>Special ability</font><br>\r\nEffective energy shield<br>\r\nShips have large hull<br>\r\nPopulation consume only 85-90% less food\r\n<br>&nbsp;<br>\r\n<font class=table_row0>Empire death</font><br>\r\nBankcrupcy - when unable to repay debt<br>\r\n");
            
            // keys[8] and keys[9] make the suffix 4 pair.
            pageContext.applicationScope().set(keys[8],"Collective");
            
            pageContext.applicationScope().set(keys[9],"\r\n\tThe Collective race is a half organic species, half robotic cyborg made aeons created by an ancient race for their military purposes during their war era. However, but after the ancient race's wars era was over, the Collective tired of peace turned against their masters and assimilated them. During this rebellion, the Collective resorted to assimilating ships and planets to increase their strength. As time goes by, they eventually have specially built ships for assimilating purposes.\t<br><br>\r\n\tAfter the war the Collective began building an empire in the solitude of the Gamma Quadrant. Soon the Collective race started sending scouting expeditions venturing to the Orion Star Systems, out of the Gamma Quadrant for new targets to assimilate.<br><br>\r\n\tThe Collective then found the Aspha Miners race, which specializes, in mineral extraction and large defensive weapons platforms (starbases). The Aspha Miners did not bow to the demands of being assimilated by the Collective thus the Aspha-Collective war broke out. The war was stalemate lasting for a hundred years. Eventually the Collective grows tiresome of the non-conclusive war and decided to moves on. Both races suffered great amount of losses with most their fleets and colonies destroyed.<br>\r\n<br>&nbsp;<br>\r\n<font class=table_row0>Special ability</font><br>\r\nAssimilate ships in battle (only if you win the battle)<br>\r\nHarder to get sabotaged<br>\r\nStarts with Titan System instead of Sol System<br>\r\nPopulation grows to 2x maximum population allowed\r\n<br>&nbsp;<br>\r\n<font class=table_row0>Empire death</font><br>\r\nBankcrupcy - when unable to repay debt<br>\r\n");
            
            pageContext.applicationScope().set(keys[10],"Viral");
            
            pageContext.applicationScope().set(keys[11],"The Viral 106 species, as its name implies is a virus-like species, which survive solely on new hosts or victims, namely other races. Caused by the outbreak of a mysterious virus that erupted on the outer territories of the Terrans, it quickly assimilated technology into itself through a mysterious process still debated by various scientists all over the galaxy. Furthermore, the species can only multiply when there is a sufficient and steady income of hosts. \r\n<br>&nbsp;<br>\r\n<font class=table_row0>Specials</font><br>\r\nInfect ships in battle<br>\r\nInfect colonies/planets<br>\r\nReverse engineer any ships (Terran, Aspha Miner and Marauder, limited to 3 per race)<br>\r\nExtra cost for building reversed engineered ships\r\n<br>&nbsp;<br>\r\n<font class=table_row0>Empire death</font><br>\r\nBankcrupcy - when unable to repay debt<br>\r\n");
            
            // The name is stored exactly as written, dot included; keys[12] and keys[13] make the
            // suffix 6 pair.
            pageContext.applicationScope().set(keys[12],"A.Miner");
            
            pageContext.applicationScope().set(keys[13],"\r\nThe Collective then found the Aspha Miners race, which specializes, in mineral extraction and large defensive weapons platforms (starbases). The Aspha Miners did not bow to the demands of being assimilated by the Collective thus the Aspha-Collective war broke out. The war was stalemate lasting for a hundred years. Eventually the Collective grows tiresome of the non-conclusive war and decided to moves on. Both races suffered great amount of losses with most their fleets and colonies destroyed.\r\n<br><br>\r\nThe Aspha Miners race originates far from the Orion Star Systems. They seems to be a religious race with their original religious records dating back eons ago. Their race name was derived from the Asphalt Mineral, which is found in abundance in the Orion Star System and the fact that they are very skillful in mineral extractions, hence the word Miners. The Aspha Miners peaceful in nature, places more emphasis on defensive weapons platforms or starbases and also designing their fleet to be more defensive in nature. \r\n<br><br>\r\nThis was to their advantage as they the Collective race soon came trying to invade and assimilate their entire Empire. Although the war ended in a stalemate, the Orion Star System was drained of resources having many colonies and planets devastated beyond recovery. The Aspha Miners fearing the return of the Collective race moved all their population into thousands of small colony convoys consisting of remanding fleet and fled from the Orion Star System looking for other Star Systems. \r\n<br><br>\r\nThe Aspha Miners eventually settled in many parts of the galaxy being one of the common races to be found around.\r\n<br><br>\r\n<font class=table_row0>Special ability</font><br>\r\nBonus to mining activities<br>\r\n<font class=table_row0>Empire death</font><br>\r\nBankcrupcy - when unable to repay debt\r\n");
            
            pageContext.applicationScope().set(keys[14],"KalZul");
            
            pageContext.applicationScope().set(keys[15],"The Kal-Zul is an ancient alien race thought to be extinct from the current galaxy. It is not entirely clear what happen to this ancient race. The Kal-Zul is known for their unique technology and artifacts, which is rumoured to be scattered around the known galaxy.\r\n<br>&nbsp;<br>\r\n<font class=table_row0>Special ability</font><br>\r\nUnique technology and arfiacts<br>\r\nUltra-strong ships<br>\r\n");
            
            // Suffix 8 pair; its description has no empire death section, unlike the earlier ones.
            pageContext.applicationScope().set(keys[16],"D.Marauder");
            
            pageContext.applicationScope().set(keys[17],"Eons ago the Guardian and the Marauders were in a constant war, which almost bought about the total genocide of this two alien races. After hundreds of years of war, the Marauders were winning the war by almost conquering the galaxy, leaving the Guardians to a handful of colonies left. As the main Marauder's fleet together with Bastille, the center of command for the Marauders approaches, the Guardian race out of desperation used an untested Kal-Zul artifact thought to be a mass destruction weapon of some kind against the invaders. Upon activating the alien artifact the entire solar system was overwhelmed with an unknown sub-space energy burst. This resulted in the mutation of the Guardian race from an organic being to an energy-based entity. The entire fleet of the Marauders has been mutated to an unknown form and was teleported to a distant Dark Galaxy, by the artifact as well.\r\n<br>&nbsp;<br>\r\n<font class=table_row0>Special ability</font><br>\r\nUnknown\r\n");
            
            // keys[18] and keys[19] form the suffix 9 pair, and its description is an empty
            // string.
            pageContext.applicationScope().set(keys[18],"Unknown");
            
            pageContext.applicationScope().set(keys[19],"");
            
            // The last pair: keys[20] is the _10 key and keys[21] the _10_DESC key, the final slot
            // of the twenty-two-entry array.
            pageContext.applicationScope().set(keys[20],"Metos");
            
            pageContext.applicationScope().set(keys[21],"Uknown");
            
        }
        // Writes two CRLF pairs after the block while the output-only mode is still on.
        pageContext.write("\r\n\r\n");
        // <cfsetting enablecfoutputonly="no">
        Setting settingEnd=(Setting)pci.use("lucee.runtime.tag.Setting","cfsetting",0,"/var/www/html/ucc/l/s_getvalue_race.cfm:122");
        try {
            settingEnd.hasBody(false);
            settingEnd.setEnablecfoutputonly("no");
            settingEnd.doStartTag();
            // A SKIP_PAGE result here also aborts the page, but all scope entries have already
            // been written by then.
            if(settingEnd.doEndTag()==Tag.SKIP_PAGE) {
                // the tag asked to skip the rest of the page
                throw Abort.newInstance(Abort.SCOPE_PAGE);
            }
        }
        finally {
            // Returns the second tag to the pool, also through a finally block.
            pci.reuse(settingEnd);
        }
        // Writes an empty string, which adds no visible output.
        pageContext.write("");
        // The page returns no value to its caller.
        return null;
    }
    
    /**
     * Returns null for any function and index, since the page declares no functions.
     */
    public final Object udfCall(PageContext pageContext, UDF udf, int udfIndex) throws Throwable {
        return null;
    }
    
    /**
     * Empty because the page starts no threads.
     */
    public final void threadCall(PageContext pageContext, int threadIndex) throws Throwable {
        
    }
    
    /**
     * Hands back the default value it was given, unchanged.
     */
    public final Object udfDefaultValue(PageContext pageContext, int udfIndex, int argumentIndex, Object defaultValue) {return defaultValue;}
    
    
    /**
     * Positions here must line up with the indexes in call: adding or removing a name shifts every
     * later index and sends values to the wrong keys.
     */
    private final void initKeys() {
        keys = new Collection.Key[] {
            KeyImpl.intern("EN_S_GETVALUE_RACE"),
            KeyImpl.intern("EN_S_GETVALUE_RACE_0"),
            KeyImpl.intern("EN_S_GETVALUE_RACE_1"),
            KeyImpl.intern("EN_S_GETVALUE_RACE_1_DESC"),
            KeyImpl.intern("EN_S_GETVALUE_RACE_2"),
            KeyImpl.intern("EN_S_GETVALUE_RACE_2_DESC"),
            KeyImpl.intern("EN_S_GETVALUE_RACE_3"),
            KeyImpl.intern("EN_S_GETVALUE_RACE_3_DESC"),
            KeyImpl.intern("EN_S_GETVALUE_RACE_4"),
            KeyImpl.intern("EN_S_GETVALUE_RACE_4_DESC"),
            KeyImpl.intern("EN_S_GETVALUE_RACE_5"),
            KeyImpl.intern("EN_S_GETVALUE_RACE_5_DESC"),
            KeyImpl.intern("EN_S_GETVALUE_RACE_6"),
            KeyImpl.intern("EN_S_GETVALUE_RACE_6_DESC"),
            KeyImpl.intern("EN_S_GETVALUE_RACE_7"),
            KeyImpl.intern("EN_S_GETVALUE_RACE_7_DESC"),
            KeyImpl.intern("EN_S_GETVALUE_RACE_8"),
            KeyImpl.intern("EN_S_GETVALUE_RACE_8_DESC"),
            KeyImpl.intern("EN_S_GETVALUE_RACE_9"),
            KeyImpl.intern("EN_S_GETVALUE_RACE_9_DESC"),
            KeyImpl.intern("EN_S_GETVALUE_RACE_10"),
            KeyImpl.intern("EN_S_GETVALUE_RACE_10_DESC")
        };
    }
    
}
