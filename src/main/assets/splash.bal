# main's splash screen, read by the layout loader of the runtime stand-in:
# Type Name Parent Left Top Width Height [key=value ...] (dip; -1: the parent's size; "_" in a value is a space)
Panel Panel1 - 0 0 -1 -1 color=#FF1B2A49
ImageView ImageView1 Panel1 0 0 -1 -1
Label SplashLabel0 Panel1 56 8 200 24 textcolor=#FFFFFFFF
Label SplashLabel1 Panel1 16 40 288 40 textsize=26 textcolor=#FFFFFFFF
Label SplashLabel2 Panel1 16 80 288 30 textsize=18 textcolor=#FFFFFFFF
ImageView ImageView2 Panel1 100 116 120 120
Label SplashLabel4 Panel1 16 244 288 96 textcolor=#FFFFFFFF
Label Splash_LabelPlayPause Panel1 110 350 100 48 text=▶ textsize=30 textcolor=#FFFFFFFF
Label Panel1_LabelLang Panel1 264 8 48 32 textsize=16 textcolor=#FFFFFFFF
Label MenuAction1 Panel1 8 8 64 32 text=Update textcolor=#FF1B2A49 color=#FFFEDA01 visible=false
Label SplashLabel3 Panel1 16 440 288 20 textsize=11 textcolor=#FFCCCCCC
Panel MenuExtraPanel - 20 90 280 300 color=#FFFFFFFF visible=false
Label MenuExtraPanel_Label1 MenuExtraPanel 0 0 280 40 textsize=18 textcolor=#FF1B2A49
Custom MenuExtraPanel_clv MenuExtraPanel 0 40 280 260
Panel MainConsentPanel - 0 0 -1 -1 color=#FFF3E9DC visible=false
Label MainConsentPanelAction1 MainConsentPanel 8 8 64 32 text=Info textcolor=#FF1B2A49
Label MainConsentPanelAction2 MainConsentPanel 8 8 64 32 text=Back textcolor=#FF1B2A49 visible=false
ImageView MainConsentPanelImageView1 MainConsentPanel 130 8 60 60
Label MainConsentPanelLabel1 MainConsentPanel 16 76 288 200
Panel MainConsentPanelListView1 MainConsentPanel 16 76 288 200 visible=false
Button MainConsentPanelButton3 MainConsentPanel 16 300 288 40 event=MainConsentPanelButton tag=privacy
Button MainConsentPanelButton1 MainConsentPanel 16 350 288 44 event=MainConsentPanelButton tag=
Button MainConsentPanelButton2 MainConsentPanel 16 404 288 44 event=MainConsentPanelButton tag=exit
WebView MainConsentPanelWebView MainConsentPanel 0 44 -1 380 visible=false
Label Main_Hourglass - 60 135 200 200 text=⌛ visible=false
