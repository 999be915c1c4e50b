package fluid;

/**
 * Every list operation returns a new list built from copies. Callers must use the returned list,
 * because most methods empty the list they are given.
 */
public class fluidUtility  {

	// ****************************************************************************************
	// METHODS HANDLING LIST AND STRUCTURE NODES
	// *****************************************************************************************
	//-----------------------------------------------------------------------
	// method 	: copyList
	// input 	: pList - linked list source
	// returns	: pResult - copy of linked list
	//-----------------------------------------------------------------------
	public static fluidListStruct copyList( fluidListStruct pList ) {

		int i;
		fluidListStruct pResult = null;
		
		// A null or empty list returns null, not an empty list.
		if( (pList != null) && (pList.iCount > 0) ) {
			
			//-- Create List Header
			pResult = new fluidListStruct();
			pResult.iCount = pList.iCount;
			pResult.stItem = new fluidStruct[pList.iCount];
			
			//-- Copy Settings
			pResult._KEY = pList._KEY;
			pResult._FLUID = pList._FLUID;
			pResult._CUT = pList._CUT;
			pResult._BOPD = pList._BOPD;
			pResult._LEVEL = pList._LEVEL;
			pResult._JNTS = pList._JNTS;
			pResult._BHP = pList._BHP;
			pResult._CO2 = pList._CO2;
			pResult._MCFD = pList._MCFD;
			
			//-- Copy List
			for( i=0;i<pList.iCount;i++ ) {
				pResult.stItem[i] = copy( pList.stItem[i] );
			}
			
		}
		
		return( pResult );

	}

	//-----------------------------------------------------------------------
	// method 	: transfer
	// input 	: list - linked list source
	// returns	: pResult - copy of linked list
	// note		: the source list is emptied
	//-----------------------------------------------------------------------
	public static fluidListStruct transfer( fluidListStruct list) {
		
		fluidListStruct pResult = null;
		
		//-- check for null
		if(list != null) {
			pResult = copyList(list);
			list.delete();
			// This only clears the parameter. The caller's list is still emptied by delete.
			list = null;
		}
		
		return(pResult);

	}

	//-----------------------------------------------------------------------
	// method 	: copyFluidHeader
	// input 	: pList - linked list source
	// returns	: pListHeader - List header with settings
	//-----------------------------------------------------------------------
	public static fluidListStruct copyFluidHeader( fluidListStruct pList) {

		// Always returns a non-null list with no items and iCount 0. For a null input, every flag
		// stays -1.
		fluidListStruct pListHeader = new fluidListStruct();
		
		//-- check for null list
		if(pList != null) {

			//-- Copy List Header Information
			pListHeader._KEY = pList._KEY;
			pListHeader._FLUID = pList._FLUID;
			pListHeader._CUT = pList._CUT;
			pListHeader._BOPD = pList._BOPD;
			pListHeader._LEVEL = pList._LEVEL;
			pListHeader._JNTS = pList._JNTS;
			pListHeader._BHP = pList._BHP;
			pListHeader._CO2 = pList._CO2;
			pListHeader._MCFD = pList._MCFD;

		}

		return(pListHeader);
		
	}
	
	//-----------------------------------------------------------------------
	// method 	: add
	// input 	: pItem - data item to be added to list
	//			  pList - linked list
	// returns	: pList - updated linked list
	//-----------------------------------------------------------------------
	public static fluidListStruct add( fluidStruct pItem,  fluidListStruct pList ) {

		fluidListStruct pResult = null;
		fluidListStruct pListHeader = null;
		
		int i,j=0;
		int iMaxSize = 0;
		
		//-- Check for List : If List is null, create list
		if(pList == null) {
			iMaxSize = 1;
		}
		else {
			// Example: a list of 3 items gives an array of 4, and the new item goes at index 3.
			iMaxSize  = (pList.iCount + 1);
		}
		
		//-----------------------------------------------------
		// add item
		//-----------------------------------------------------

		//FIRST: 	Create a list size of n+1;
		//SECOND: 	Copy Data to larger list temp;
		//THIRD:	Release old list
		//FOURTH:	Create copy, copy data and return new list to sender
		
		//-------------------------------------------------------------------
		// FIRST
		//-------------------------------------------------------------------
		pListHeader = copyFluidHeader(pList);
		pListHeader.stItem = new fluidStruct[iMaxSize];

		//-------------------------------------------------------------------
		// SECOND
		//-------------------------------------------------------------------
//-- Copy List
		if(pList != null) {

			if(pList.iCount > 0) {

				for(j=0,i=0;i<pList.iCount;i++,j++) {
					if(j<iMaxSize) {
						pListHeader.stItem[j] = copy( pList.stItem[i] );
					}
				}
			}

			//Delete original list before adding item
			pList.delete();
		}

		//-- Add item to list - index n+1
		// After the loop, j equals the old count, so the new item is appended last. A null pItem
		// adds a default item with dNULL values.
		pListHeader.stItem[j] = copy(pItem);
		j++;
		
		//Update the list count - set to total item count
		pListHeader.iCount = j;

		//Create Temporary Copy
		pResult = copyFluidHeader(pList);
		pResult.stItem = new fluidStruct[iMaxSize];
		pResult.iCount = pListHeader.iCount;
		
		for( i=0;i<pListHeader.iCount;i++ ) {
			pResult.stItem[i] = copy( pListHeader.stItem[i] );
		}

		//release temporary lists
		pListHeader.delete();

		return(pResult);

	}

	//-----------------------------------------------------------------------
	// method 	: modify
	// input 	: key - node key value to modify from list
	// input	: pItem - replacement item
	// returns	: pList - updated list
	// desc 	: replaces the node matching key with a copy of pItem
	//-----------------------------------------------------------------------
	public static fluidListStruct modify( String key, fluidStruct pItem, fluidListStruct pList ) {

		int i;
		int iModify = 0;
		fluidListStruct pListTemp = null;
		
		//If pList==null then there is nothing to do
		if(pList != null) {
			
			// Create temp list and set values
			pListTemp = copyFluidHeader(pList);
			pListTemp.stItem = new fluidStruct[pList.iCount];
			pListTemp.iCount = pList.iCount;

			//Copy unaffected entries
			if(pList.iCount > 0) {
				
				for( i=0;i<pList.iCount;i++ ) {
					
						// Every item whose key matches is replaced. If nothing matches, the copy
						// is unchanged. A null key throws once the list has items.
						if(key.equals(pList.stItem[i].sKEY)) {
							pListTemp.stItem[i] = copy( pItem );
						}
						else {
							pListTemp.stItem[i] = copy( pList.stItem[i] );
						}
				}
			}
	
			//destroy original
			pList.delete();
			// Only the local reference is reassigned; the caller's list object is left empty.
			pList = null;
	
			// Create temp list and set values
			pList = copyFluidHeader(pListTemp);
			pList.stItem = new fluidStruct[pListTemp.iCount];
			pList.iCount = pListTemp.iCount;
			
			for( i=0;i<pListTemp.iCount;i++ ) {
				pList.stItem[i] = copy( pListTemp.stItem[i] );
			}
				//delete the temp list when done
				pListTemp.delete();
		}
		
		return(pList);

	}
	
	//-----------------------------------------------------------------------
	// method 	: remove
	// input 	: key - node key value to remove from list
	// input 	: pList - linked list
	// returns	: pResult - shortened list (a copy of all items when none has the key),
	//		  or null if the last item was removed or pList is null
	// note		: does not destroy ordering
	//-----------------------------------------------------------------------
	public static fluidListStruct remove( String key, fluidListStruct pList ) {

		int i;
		int j = 0;

		int iListSize = 0;
		int iDeleteIndex = -1;
		
		fluidListStruct pResult = null;
		fluidListStruct pTempList = null;
		
		//Check for last item in list
		if(pList != null && pList.iCount == 1 && key.equals(pList.stItem[0].sKEY)) {
			
			//Delete list and set null
			pList.delete();
			pList = null;
			
		}
		else if(pList != null) {
			
			if(pList != null) {
				
				//Room for every item, in case no item has the key
				iListSize = pList.iCount;
				
				//Make a copy
				pTempList = copyFluidHeader(pList);
				pTempList.stItem = new fluidStruct[iListSize];
				
				for( i=0;i<pList.iCount;i++ ) {
	
					//Find the index of the item to remove
					if(key.equals(pList.stItem[i].sKEY)) {
						// With duplicate keys, the last match wins, and only that one is removed.
						iDeleteIndex = i;
					}
				}
			}
	
			// Copy the item data
			if(pList != null) {
	
				//-- Copy List
				if(pList.iCount > 0) {
					for(j=0,i=0;i<pList.iCount;i++) {
						if(j<iListSize && i != iDeleteIndex) {
							pTempList.stItem[j] = copy( pList.stItem[i] );
							j++;
						}
					}
				}
	
				//Important - need to destroy list
				pList.delete(); 
	
				//Set the temporary list count
				pTempList.iCount = j;
			}
			
			//Create Temporary Copy
			pResult = copyFluidHeader(pTempList);
			// Example: 5 items with one match gives j = 4 and a 4-item result.
			pResult.stItem = new fluidStruct[j];
			pResult.iCount = j;
			
			for( i=0;i<pTempList.iCount;i++ ) {
				pResult.stItem[i] = copy( pTempList.stItem[i] );
			}
			
			//-- check for null item list, delete if it is null
			if(pTempList != null) {
				pTempList.delete();
				pTempList = null;
			}
			
		}
		
		return( pResult );

	}

	//-----------------------------------------------------------------------
	// method 	: copy(fluidStruct)
	// input 	: pItem - item to copy
	// returns	: pS - copy of item
	//-----------------------------------------------------------------------
	public static fluidStruct copy( fluidStruct pItem ) {

		// All string fields of pItem must be non-null, or the new String calls throw.
		fluidStruct pS = new fluidStruct();

		if(pItem != null) {
			//Copy Basic Information
			pS.sKID = new String(pItem.sKID);
			pS.sKEY = new String(pItem.sKEY);
			pS.sWellKID = new String(pItem.sWellKID);
			pS.sAPI = new String(pItem.sAPI);
			pS.sName = new String(pItem.sName);
			pS.sField = new String(pItem.sField);
			pS.sCounty = new String(pItem.sCounty);
			pS.state = new String(pItem.state);
			pS.sLocation = new String(pItem.sLocation);
			
			pS.dLatitude = pItem.dLatitude;
			pS.dLongitude = pItem.dLongitude;
			pS.dZone = pItem.dZone;
			pS.dUTMx = pItem.dUTMx;
			pS.dUTMy = pItem.dUTMy;

			pS.dGL = pItem.dGL;
			pS.dKB = pItem.dKB;
			pS.dDF = pItem.dDF;
			pS.dTGT = pItem.dTGT;
			
			pS.group_id = new String(pItem.group_id);
			pS.group_no = pItem.group_no;

			pS.source = new String(pItem.source);
			pS.sRecovery = new String(pItem.sRecovery);
			
			pS.dTotal= pItem.dTotal;
			pS.dOilCut= pItem.dOilCut;
			pS.dBOPD= pItem.dBOPD;
			pS.dLevel= pItem.dLevel;
			pS.dJoints= pItem.dJoints;
			pS.dBHP= pItem.dBHP;
			pS.dCO2 = pItem.dCO2;
			pS.dMCFD = pItem.dMCFD;
		}

		return ( pS );

	}

	//-----------------------------------------------------------------------
	// method 	: sort(fluidListStruct)
	// input 	: list - linked list to sort
	// returns	: list - sorted linked list
	// remarks	: sorts ascending by group_no (0) or latitude (1)
	// --- CAN OPTIMIZE ---- Not the best idea for a sort but
	// should handle this list not to big 
	//-----------------------------------------------------------------------
	public static fluidListStruct bubbleSort( fluidListStruct list, int iSortBy) {

		boolean bSwapped = true;
		
		int i;
		
		double dCurrent = 0;
		double dNext = 0;

		fluidStruct pItemTemporary = null;
		
		//-- check for null list
		if(list != null && list.iCount > 1) {

			//Keep repeating swap while it is not sorted
			while(bSwapped) {

				// The passes repeat until one makes no swaps.
				bSwapped = false;
				
				//For each item in the list including itself
				for( i=0;i<(list.iCount-1);i++ ) {

					switch(iSortBy) { 
				    	case 0:
				    		dCurrent = list.stItem[i].group_no;
				    		dNext = list.stItem[i+1].group_no;
				    		break;
		
				     	case 1:
				     		dCurrent = list.stItem[i].dLatitude;
				    		dNext = list.stItem[i+1].dLatitude;
				    		break;
				    
				    	// Any other mode leaves both values at 0, so nothing is swapped and the
				    	// list keeps its order.
				    	default: break;
			    	}
					
					if(dCurrent > dNext ) {

						// SWAP NODES
						
						bSwapped = true;
						// The sort works in place on the given list. Swapped slots get fresh
						// copies, so outside references to the old items no longer point into the
						// list.
						pItemTemporary = copy(list.stItem[i]);
						list.stItem[i] = copy(list.stItem[i+1]);
						list.stItem[i+1] = copy(pItemTemporary);
						
					}
				}
				
			}
		}
		
		return( list );
		
	}
	
	
	//-----------------------------------------------------------------------
	// method 	: print(fluidListStruct)
	// input 	: pList - linked list records to print
	// remarks	:
	//-----------------------------------------------------------------------
	public static void print(  fluidListStruct pList ) {

		int i;
		
		System.out.println("FLUID DATA");
		
		if(pList != null) {
			//-- Print List
			for( i=0;i<pList.iCount;i++ ) {
				System.out.print(pList.stItem[i].sName+" ("+pList.stItem[i].sAPI+") ");
				System.out.print("NO:"+pList.stItem[i].group_no+" "+
								 "CUT: "+pList.stItem[i].dOilCut+" "+
								 "BOPD: "+pList.stItem[i].dBOPD+" "+
								 "LEVEL: "+pList.stItem[i].dLevel+" "+
								 "JNTS: "+pList.stItem[i].dJoints+" "+
								 "BHP: "+pList.stItem[i].dBHP+" "+
								 "CO2: "+pList.stItem[i].dCO2+" "+
								 "MCF: "+pList.stItem[i].dMCFD);
				System.out.println("");
			}
		}

		return;
		
	}
	
}
