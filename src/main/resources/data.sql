insert into header_box (name, value) values ('tasks', '0'), ('sql', '0'), ('corrections', '0');
insert into po_status (name) values ('offline'), ('offline'), ('offline'), ('offline'), ('offline'), ('offline'), ('offline');
insert into channel_point (channel, time, value) values (1, '00:00', 10), (2, '00:00', 20), (3, '00:00', 30), (4, '00:00', 40),
    (5, '00:00', 50), (6, '00:00', 60), (7, '00:00', 70), (8, '00:00', 80);
insert into users (username, password) values ('admin', 'admin');
