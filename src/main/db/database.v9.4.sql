-- The database that ships in the app's assets as database.v9.4.db (scripts/android-build.sh builds it).
-- Columns stand in the order that the BLL helpers read them by position.
CREATE TABLE category (id INTEGER, categoryName TEXT, image TEXT, stt INTEGER);
CREATE TABLE listDetail (id INTEGER, listID TEXT, listName TEXT, categoryID TEXT, imageKey TEXT);
CREATE TABLE videodetail (id INTEGER, videoID TEXT, videosName TEXT, videoDuration TEXT, getFromList TEXT, categoryID TEXT);
CREATE TABLE favorite (id INTEGER PRIMARY KEY, listDetail TEXT);
CREATE TABLE history (id INTEGER PRIMARY KEY, videoDetail TEXT);
CREATE TABLE store (id INTEGER PRIMARY KEY, name TEXT, detail TEXT, money TEXT, paid TEXT, countads TEXT);

INSERT INTO category VALUES (1, 'Watched videos', 'watched', 0);
INSERT INTO category VALUES (2, 'Today''s videos', 'today', 1);
INSERT INTO category VALUES (3, 'Greetings', 'greetings', 2);
INSERT INTO category VALUES (4, 'Numbers', 'numbers', 3);

INSERT INTO store VALUES (1, 'Remove ads', 'No more ads anywhere in the app', '$1.99', 'false', '0');
INSERT INTO store VALUES (2, 'Small thanks', 'Say thank you to the teachers', '$0.99', 'false', '0');
INSERT INTO store VALUES (3, 'Big thanks', 'Help us make more lessons', '$4.99', 'false', '0');
INSERT INTO store VALUES (4, 'Supporter', 'Support the app for a year', '$9.99', 'false', '0');
