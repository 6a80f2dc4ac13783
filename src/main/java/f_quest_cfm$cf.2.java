import lucee.runtime.PageContext;
import lucee.runtime.PageImpl;
import lucee.runtime.exp.PageException;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;

/**
 * Holds the key table for the page and the stub methods that handle UDF calls,
 * thread calls and default values.
 */
public final class f_quest_cfm$cf extends PageImpl {

	/**
	 * Stays null until initKeys assigns it. Entries are positional, so inserting or removing one
	 * shifts the index of every later key.
	 */
	private Collection.Key[] keys;

	@Override
	public final Object udfCall(PageContext context, UDF udf, int index) throws Throwable {
		return null;
	}

	@Override
	public final void threadCall(PageContext context, int index) throws Throwable {
	}

	@Override
	public final Object udfDefaultValue(PageContext context, int id, int index, Object defaultValue) {
		return defaultValue;
	}

	private final void initKeys() {
		// Case variants such as "resid" and "RESID", or "userid" and "USERID", are separate
		// entries and each takes its own slot, so merging them would shift the positions that
		// follow.
		keys = new Collection.Key[]{
			KeyImpl.intern("GETSQUERY"),
			KeyImpl.intern("UWOVERMINDFLAG"),
			KeyImpl.intern("APPLICATIONNAME"),
			KeyImpl.intern("SERVER"),
			KeyImpl.intern("UWFLAG"),
			KeyImpl.intern("USERID"),
			KeyImpl.intern("ERRORMSG"),
			KeyImpl.intern("XW"),
			KeyImpl.intern("MENULVL"),
			KeyImpl.intern("DS"),
			KeyImpl.intern("resid"),
			KeyImpl.intern("r_project"),
			KeyImpl.intern("M_MISSION"),
			KeyImpl.intern("M_MISSION2"),
			KeyImpl.intern("M_ACT"),
			KeyImpl.intern("M_ACT2"),
			KeyImpl.intern("M_FINISHFLAG"),
			KeyImpl.intern("M_SCROLLFLAG"),
			KeyImpl.intern("RESID"),
			KeyImpl.intern("RESSTART"),
			KeyImpl.intern("RESREQ"),
			KeyImpl.intern("RESLEVEL"),
			KeyImpl.intern("R_PROJECT"),
			KeyImpl.intern("DISPLAYMISSIONFLAG"),
			KeyImpl.intern("SLL"),
			KeyImpl.intern("COM"),
			KeyImpl.intern("FRB1"),
			KeyImpl.intern("IDIR"),
			KeyImpl.intern("MID"),
			KeyImpl.intern("RACE"),
			KeyImpl.intern("COM2"),
			KeyImpl.intern("FINISHFLAG"),
			KeyImpl.intern("REQVAR"),
			KeyImpl.intern("REWARDID"),
			KeyImpl.intern("REWARDAMOUNT"),
			KeyImpl.intern("REWARDAMOUNT2"),
			KeyImpl.intern("MENULVLCHANGEDFLAG"),
			KeyImpl.intern("AMOUNT"),
			KeyImpl.intern("TEMPID"),
			KeyImpl.intern("CREDIT"),
			KeyImpl.intern("S_GC_RESOURCECAP"),
			KeyImpl.intern("FOOD"),
			KeyImpl.intern("ORE"),
			KeyImpl.intern("GOOD"),
			KeyImpl.intern("RAWMATERIAL"),
			KeyImpl.intern("G1"),
			KeyImpl.intern("G2"),
			KeyImpl.intern("G3"),
			KeyImpl.intern("G4"),
			KeyImpl.intern("G5"),
			KeyImpl.intern("G6"),
			KeyImpl.intern("COLONYCOUNT"),
			KeyImpl.intern("RANMINERAL"),
			KeyImpl.intern("TEMPDBLOCK"),
			KeyImpl.intern("POWER"),
			KeyImpl.intern("TEMPCI"),
			KeyImpl.intern("COL_L"),
			KeyImpl.intern("GETS"),
			KeyImpl.intern("extrasql"),
			KeyImpl.intern("userid"),
			KeyImpl.intern("TEMPTOTAL"),
			KeyImpl.intern("TEMPHEAD"),
			KeyImpl.intern("TEMPVAR"),
			KeyImpl.intern("DISPLAYMISSIONFLAGX"),
			KeyImpl.intern("FRF"),
			KeyImpl.intern("RANURL"),
			KeyImpl.intern("MISSIONDISPLAYFLAG"),
			KeyImpl.intern("PREMIUMFLAG"),
			KeyImpl.intern("TEMPJSBAR"),
			KeyImpl.intern("DISPLAY"),
			KeyImpl.intern("PLAYMUSIC"),
			KeyImpl.intern("BGMUSICL"),
			KeyImpl.intern("BGMUSIC"),
			KeyImpl.intern("MUSICFLAG")
		};
	}

}
