import lucee.commons.color.ConstantsDouble;
import lucee.runtime.PageContext;
import lucee.runtime.PageContextImpl;
import lucee.runtime.PageImpl;
import lucee.runtime.exp.Abort;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.query.ValueList;
import lucee.runtime.functions.string.Len;
import lucee.runtime.functions.string.Right;
import lucee.runtime.functions.string.Trim;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Query;
import lucee.runtime.type.Array;
import lucee.runtime.type.Collection;
import lucee.runtime.type.ref.VariableReference;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.type.util.ListUtil;
import lucee.runtime.util.VariableUtilImpl;

// Page class for f_mi_attack3.cfm: checks the attack request, loads the target and renders the result.
public final class f_mi_attack3_cfm$cf extends PageImpl {

	private Collection.Key[] keys;

	private final void call_000001(PageContext pc) throws Throwable{
		pc.write("\r\n\t\t");
		if((ParameterExists.call(pc,"session.D_POWER")&&Operator.compare((Object)pc.sessionScope().get(keys[36]),(Object)pc.sessionScope().get(keys[25]))!=0)
				||Operator.compare(ParameterExists.call(pc,"session.A_DEF"),"NO")==0
				||Operator.compare(ParameterExists.call(pc,"session.A_ID"),"NO")==0
				||(ParameterExists.call(pc,"session.A_CI")&&Operator.compare((Object)pc.sessionScope().get(keys[37]),(Object)pc.urlScope().get(keys[32]))!=0)){
			pc.write("\r\n\t\t\t");
			pc.formScope().set(keys[33],pc.urlScope().get(keys[33]));
			pc.write("\r\n\t\t\t");
			pc.doInclude("s_mi_attack_check.cfm",false);
			pc.write("\r\n\t\t\t");
			if(Operator.compare(Len.call(pc,pc.us().get(keys[9])),0.0D)==0){
				pc.write("\r\n\t\t\t\t");
				pc.outputStart();
				try{
					Query query=(Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_mi_attack3.cfm:164");
					try{
						query.hasBody(true);
						query.setDatasource(pc.us().get(keys[21]));
						query.setName("s");
						int doStartTag=query.doStartTag();
						if(doStartTag!=0){
							pc.initBody(query,doStartTag);
							try{
								do{
									pc.write("select planet, type, userid, pop,housing,commercial,agriculture,industry,mining, IFNULL(( d_rating+(select sum(d_block) from col");
									pc.writePSQ(Right.call(pc,Caster.toString(Caster.toLongValue(pc.urlScope().get(keys[33]))),1.0D));
									pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[11])));
									pc.write(" where userid=");
									pc.writePSQ(Caster.toString(Caster.toLongValue(pc.urlScope().get(keys[33]))));
									pc.write(" and id>");
									pc.writePSQ(Caster.toString(Caster.toLongValue(pc.urlScope().get(keys[33]))));
									pc.write(") ),0) as def from col");
									pc.writePSQ(Right.call(pc,Caster.toString(Caster.toLongValue(pc.urlScope().get(keys[33]))),1.0D));
									pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[11])));
									pc.write(" where id=");
									pc.writePSQ(Caster.toString(Caster.toLongValue(pc.urlScope().get(keys[32]))));
								}
								while(query.doAfterBody()==2);
							}
							catch(Throwable e){
								query.doCatch(e);
							}
							finally{
								if(doStartTag!=1){
									pc.popBody();
								}
								query.doFinally();
							}
						}
						if(query.doEndTag()==5){
							throw Abort.newInstance(0);
						}
					}
					finally{
						((PageContextImpl)pc).reuse(query);
					}
				}
				finally{
					pc.outputEnd();
				}
				pc.write("\r\n\t\t\t\t");
				if(Operator.compare((Object)VariableUtilImpl.recordcount(pc,pc.us().getCollection(KeyConstants._S)),0.0D)==0){
					pc.write("\r\n\t\t\t\t\t");
					pc.us().set(keys[9],Caster.toString(Evaluate.call(pc,new Object[]{"application.langd793_".concat(Caster.toString(pc.us().get(keys[10])))}))+"<br><a href="+"<a href="+Caster.toString(pc.us().get(keys[17]))+"?"+Caster.toString(pc.urlScope().get(keys[18]))+"f=mi_attack2&uid="+Caster.toString(pc.urlScope().get(keys[33]))+">"+Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1619_".concat(Caster.toString(pc.us().get(keys[10])))}))+"</a>");
					pc.write("\r\n\t\t\t\t\t\r\n\t\t\t\t");
				}
				else if(Operator.compare((Object)pc.get(pc.us().getCollection(KeyConstants._S),keys[20]),(Object)pc.urlScope().get(keys[33]))!=0){
					pc.write("\r\n\t\t\t\t\t");
					pc.us().set(keys[9],Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1612_".concat(Caster.toString(pc.us().get(keys[10])))}))+"<br><a href="+Caster.toString(pc.us().get(keys[17]))+"?"+Caster.toString(pc.urlScope().get(keys[18]))+"f=mi_attack>"+Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1613_".concat(Caster.toString(pc.us().get(keys[10])))}))+"</a> "+Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1614_".concat(Caster.toString(pc.us().get(keys[10])))})));
					pc.write("\r\n\t\t\t\t\t\r\n\t\t\t\t");
				}
				else{
					pc.write("\r\n\t\t\t\t\t");
					if(Operator.compare(ParameterExists.call(pc,"session.ATTACKIPCHECKLIST"),"NO")==0){
						pc.write("\r\n\t\t\t\t\t\t");
						pc.us().set(keys[38],ConstantsDouble._0);
						// turns the dotted client address into its numeric value, octet by octet
						Array array=ListUtil.listToArrayRemoveEmpty(Caster.toString(pc.cgiScope().get(keys[39])),".");
						int countTo=array.size();
						VariableReference var=VariableInterpreter.getVariableReference(pc,"i");
						for(int i=1;i<=countTo;i++){
							var.set(pc,array.getE(i));
							pc.us().set(keys[38],Operator.plusRef(pc.us().get(keys[38]),ConstantsDouble._1));
							pc.write("\r\n\t\t\t\t\t\t\t");
							if(Operator.compare((Object)pc.us().get(keys[38]),1.0D)==0){
								pc.us().set(keys[40],Operator.multiplyRef(Operator.multiplyRef(Operator.multiplyRef(pc.us().get(KeyConstants._I),Caster.toDouble(256.0D)),Caster.toDouble(256.0D)),Caster.toDouble(256.0D)));
								pc.write("\r\n\t\t\t\t\t\t\t");
							}
							else if(Operator.compare((Object)pc.us().get(keys[38]),2.0D)==0){
								pc.us().set(keys[40],Operator.plusRef(pc.us().get(keys[40]),
								Operator.multiplyRef(Operator.multiplyRef(pc.us().get(KeyConstants._I),Caster.toDouble(256.0D)),Caster.toDouble(256.0D))));
								pc.write("\r\n\t\t\t\t\t\t\t");
							}
							else if(Operator.compare((Object)pc.us().get(keys[38]),3.0D)==0){
								pc.us().set(keys[40],Operator.plusRef(pc.us().get(keys[40]),
								Operator.multiplyRef(pc.us().get(KeyConstants._I),Caster.toDouble(256.0D))));
								pc.write("\r\n\t\t\t\t\t\t\t");
							}
							else if(Operator.compare((Object)pc.us().get(keys[38]),4.0D)==0){
								pc.us().set(keys[40],Operator.plusRef(pc.us().get(keys[40]),
								pc.us().get(KeyConstants._I)));
								pc.write("\r\n\t\t\t\t\t\t\t");
							}
							pc.write("\r\n\t\t\t\t\t\t");
						}
						pc.write("\r\n\t\t\t\t\t\t");
						pc.outputStart();
						try{
							Query query=(Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_mi_attack3.cfm:181");
							try{
								query.hasBody(true);
								query.setDatasource(pc.us().get(keys[21]));
								query.setName("ipc");
								int doStartTag=query.doStartTag();
								if(doStartTag!=0){
									pc.initBody(query,doStartTag);
									try{
										do{
											pc.write("select id from `user` where server=");
											pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[11])));
											pc.write(" and (lastip=");
											pc.writePSQ(Caster.toString(pc.us().get(keys[40])));
											pc.write(" or lastcookie=");
											pc.writePSQ(Caster.toString(pc.us().get(keys[41])));
											pc.write(" or lastcookie2=");
											pc.writePSQ(Caster.toString(pc.us().get(keys[41])));
											if(Operator.compare((Object)pc.sessionScope().get(keys[42]),"")!=0){
												pc.write(" or lastcookie=");
												pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[42])));
												pc.write(" or lastcookie2=");
												pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[42])));
											}
											pc.write(")");
										}
										while(query.doAfterBody()==2);
									}
									catch(Throwable e){
										query.doCatch(e);
									}
									finally{
										if(doStartTag!=1){
											pc.popBody();
										}
										query.doFinally();
									}
								}
								if(query.doEndTag()==5){
									throw Abort.newInstance(0);
								}
							}
							finally{
								((PageContextImpl)pc).reuse(query);
							}
						}
						finally{
							pc.outputEnd();
						}
						pc.write("\r\n\t\t\t\t\t\t");
						if(Operator.compare((Object)VariableUtilImpl.recordcount(pc,pc.us().getCollection(keys[43])),0.0D)==0){
							pc.write("\r\n\t\t\t\t\t\t\t");
							pc.sessionScope().set(keys[44],"");
							pc.write("\r\n\t\t\t\t\t\t");
						}
						else{
							pc.write("\r\n\t\t\t\t\t\t\t");
							pc.sessionScope().set(keys[44],ValueList.call(pc,Caster.toQueryColumn(pc.getCollection(pc.us().getCollection(keys[43]),KeyConstants._ID),pc),","));
							pc.write("\r\n\t\t\t\t\t\t");
						}
						pc.write("\r\n\t\t\t\t\t");
					}
					pc.write("\r\n\r\n\t\t\t\t\t");
					pc.outputStart();
					try{
						Query query=(Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_mi_attack3.cfm:189");
						try{
							query.hasBody(true);
							query.setDatasource(pc.us().get(keys[21]));
							query.setName("gets");
							int doStartTag=query.doStartTag();
							if(doStartTag!=0){
								pc.initBody(query,doStartTag);
								try{
									do{
										pc.write("select name,lvl,skill1,skill1lvl,skill2,skill2lvl,skill3,skill3lvl,skill4,skill4lvl from staff where colid=");
										pc.writePSQ(Caster.toString(Caster.toLongValue(pc.urlScope().get(keys[32]))));
										pc.write(" and userid=");
										pc.writePSQ(Caster.toString(Caster.toLongValue(pc.urlScope().get(keys[33]))));
									}
									while(query.doAfterBody()==2);
								}
								catch(Throwable e){
									query.doCatch(e);
								}
								finally{
									if(doStartTag!=1){
										pc.popBody();
									}
									query.doFinally();
								}
							}
							if(query.doEndTag()==5){
								throw Abort.newInstance(0);
							}
						}
						finally{
							((PageContextImpl)pc).reuse(query);
						}
					}
					finally{
						pc.outputEnd();
					}
					pc.write("\r\n\t\t\t\t\t");
					if(1!=0){
						if(Operator.compare((Object)VariableUtilImpl.recordcount(pc,pc.us().getCollection(keys[45])),0.0D)!=0){
							pc.us().set(keys[46],pc.get(pc.us().getCollection(keys[45]),KeyConstants._NAME));
							pc.us().set(keys[47],pc.get(pc.us().getCollection(keys[45]),keys[48]));
							pc.us().set(keys[49],pc.get(pc.us().getCollection(keys[45]),keys[50]));
							pc.us().set(keys[51],pc.get(pc.us().getCollection(keys[45]),keys[52]));
							pc.us().set(keys[53],pc.get(pc.us().getCollection(keys[45]),keys[54]));
							pc.us().set(keys[55],pc.get(pc.us().getCollection(keys[45]),keys[56]));
							pc.us().set(keys[57],pc.get(pc.us().getCollection(keys[45]),keys[58]));
							pc.us().set(keys[59],pc.get(pc.us().getCollection(keys[45]),keys[60]));
							pc.us().set(keys[61],pc.get(pc.us().getCollection(keys[45]),keys[62]));
							pc.us().set(keys[63],pc.get(pc.us().getCollection(keys[45]),keys[64]));
						}
						pc.us().set(keys[65],pc.get(pc.us().getCollection(KeyConstants._S),KeyConstants._TYPE));
						pc.us().set(keys[66],pc.get(pc.us().getCollection(KeyConstants._S),keys[67]));
						pc.us().set(keys[68],pc.get(pc.us().getCollection(KeyConstants._S),keys[69]));
						pc.us().set(keys[70],pc.get(pc.us().getCollection(KeyConstants._S),keys[71]));
						pc.us().set(keys[72],pc.get(pc.us().getCollection(KeyConstants._S),keys[73]));
						pc.us().set(keys[74],pc.get(pc.us().getCollection(KeyConstants._S),keys[75]));
						pc.us().set(keys[76],pc.get(pc.us().getCollection(KeyConstants._S),keys[77]));
						pc.us().set(keys[78],pc.get(pc.us().getCollection(KeyConstants._S),keys[79]));
						pc.us().set(keys[80],pc.get(pc.us().getCollection(KeyConstants._S),keys[81]));
					}
					pc.write("\r\n\t\t\t\t");
				}
				pc.write("\r\n\t\t\t");
			}
			pc.write("\r\n\t\t");
		}
		else{
			pc.write("\r\n\t\t\t");
			pc.outputStart();
			try{
				Query query=(Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_mi_attack3.cfm:214");
				try{
					query.hasBody(true);
					query.setDatasource(pc.us().get(keys[21]));
					query.setName("o");
					int doStartTag=query.doStartTag();
					if(doStartTag!=0){
						pc.initBody(query,doStartTag);
						try{
							do{
								pc.write("select shipupdate from `user` where id=");
								if(ParameterExists.call(pc,"S_A_ID")){
									pc.writePSQ(Caster.toString(pc.us().get(keys[82])));
								}
								else{
									pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[35])));
								}
							}
							while(query.doAfterBody()==2);
						}
						catch(Throwable e){
							query.doCatch(e);
						}
						finally{
							if(doStartTag!=1){
								pc.popBody();
							}
							query.doFinally();
						}
					}
					if(query.doEndTag()==5){
						throw Abort.newInstance(0);
					}
				}
				finally{
					((PageContextImpl)pc).reuse(query);
				}
			}
			finally{
				pc.outputEnd();
			}
			pc.write("\r\n\t\t\t");
			if(Operator.compare((Object)pc.sessionScope().get(keys[83]),(Object)pc.get(pc.us().getCollection(KeyConstants._O),keys[84]))!=0){
				pc.write("\r\n\t\t\t\t");
				pc.us().set(keys[9],"<form action="+Caster.toString(pc.us().get(keys[17]))+"?"+Caster.toString(pc.urlScope().get(keys[18]))+"f=mi_attack3&ci="+Caster.toString(pc.urlScope().get(keys[19]))+"&ci2="+Caster.toString(pc.urlScope().get(keys[32]))+"&uid="+Caster.toString(pc.urlScope().get(keys[33]))+" method=post name=sf>"+Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1620_".concat(Caster.toString(pc.us().get(keys[10])))}))+"<br><img src="+Caster.toString(pc.us().get(keys[29]))+"sp_.gif height=5><br><a href=javascript:document.forms.sf.submit();>"+Caster.toString(Evaluate.call(pc,new Object[]{"application.langd794_".concat(Caster.toString(pc.us().get(keys[10])))}))+"</a> "+Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1621_".concat(Caster.toString(pc.us().get(keys[10])))}))+" <br><img src="+Caster.toString(pc.us().get(keys[29]))+"sp_.gif height=5><br><a href="+Caster.toString(pc.us().get(keys[17]))+"?"+Caster.toString(pc.urlScope().get(keys[18]))+"f=mi_attack>"+Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1622_".concat(Caster.toString(pc.us().get(keys[10])))}))+"</a><input type=hidden name=type value="+Caster.toString(pc.formScope().get(KeyConstants._TYPE))+"></form>");
				pc.write("\r\n\r\n\t\t\t");
			}
			pc.write("\r\n\t\t");
		}
		pc.write("\r\n\t");
	}

    private final void call_000002(PageContext pc) throws Throwable{
        pc.write("\r\n\r\n\t");
    }

    private final void call_000003(PageContext pc) throws Throwable{
        pc.write("\r\n\t\t");
        if(Operator.compare(Trim.call(pc,Caster.toString(pc.us().get(keys[9]))),"")!=0){
            pc.write("\r\n\t\t\t");
            pc.outputStart();
            try{
            	pc.write("<table width=250 class=trane><tr class=tranbox2><td align=center><table border=0><tr><td class=cw>");
            	pc.write(Caster.toString(pc.us().get(keys[9])));
            	pc.write("<br><img src=");
            	pc.write(Caster.toString(pc.us().get(keys[29])));
            	pc.write("sp_.gif height=5><br><a href=");
            	pc.write(Caster.toString(pc.us().get(keys[17])));
            	pc.write("?");
            	pc.write(Caster.toString(pc.urlScope().get(keys[18])));
            	pc.write("f=rank2><img src=");
            	pc.write(Caster.toString(pc.us().get(keys[29])));
            	pc.write("b_ar.gif> ");
            	pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1617_".concat(Caster.toString(pc.us().get(keys[10])))})));
            	pc.write("</td></tr></table></td></tr></table>&nbsp;<br>");
            }
            finally{
            	pc.outputEnd();
            }
            pc.write("\r\n\t\t\t");
            pc.doInclude("s_attack_removecache.cfm",false);
            pc.write("\r\n\t\t");
        }
        pc.write("\r\n\t");
	}

	private final void call_000004(PageContext pc) throws Throwable{
	    pc.write("\r\n\t\t");
	}

}
